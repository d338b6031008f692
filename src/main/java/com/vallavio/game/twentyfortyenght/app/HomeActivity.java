/*
 * Main screen with a bottom navigation bar whose items switch between three fragments that are
 * created once and shown or hidden in one container. On a fresh start, onCreate compares the
 * installed version code with a stored value to decide between a what's-new dialog and a storage
 * dialog. It then creates the fragments and selects the start tab just before the first draw. It
 * also loads an interstitial ad into a view model when a gate allows it, fetches remote config,
 * and asks the Play update manager for updates. A successful update flow registers an install
 * listener that shows a snackbar whose action completes the update, and onDestroy releases both
 * the ad and the listener.
 */
package com.vallavio.game.twentyfortyenght.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import app.ui.AdEventTracker;
import app.ui.AdGate;
import app.ui.AdViewModel;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.ui.AppListFragment;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import app.ui.AppUpdateManagerFactory;
import kotlin.jvm.functions.Function0;
import app.ui.ChallengeDialog;
import app.ui.ChallengeListFragment;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.MainMenuFragment;
import androidx.core.content.pm.PackageInfoCompat;
import app.ui.Preconditions2;
import app.ui.PreferenceStore;
import app.ui.RateDialog;
import kotlin.jvm.internal.Reflection;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ui.SignInActivity;
import app.ui.StoragePermissionDialog;
import app.ui.Strings;
import com.google.android.play.core.tasks.OnSuccessListener;
import androidx.lifecycle.ViewModelLazy;
import app.ui.ViewUtils;
import app.ui.WhatsNewDialog;

public final class HomeActivity extends SignInActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
   /**
    * Lazily resolves to the support fragment manager; every navigation transaction goes through
    * getNavigationFragmentManager.
    */
   public final Lazy fragmentManager;
   /**
    * Created on first use by AppUpdateManagerFactory, so onCreate, onResume, onActivityResult,
    * onDestroy and the snackbar action all share one manager instance.
    */
   public final Lazy updateManager;
   /**
    * Activity-scoped AdViewModel obtained through ViewModelLazy; it holds the interstitial ad
    * built in onCreate.
    */
   public final Lazy viewModel;
   /**
    * Assigned in onCreate and read later through bottomNavigationOf by listeners that run after
    * setup.
    */
   public BottomNavigationView bottomNavigation;
   /**
    * Stays null until an update flow returns a successful result; onDestroy unregisters it only
    * when it is set.
    */
   public InstallStateListener installListener;

   /**
    * Only builds lazy holders, so the constructor itself never touches the fragment manager, the
    * update manager or the view model store.
    */
   public HomeActivity() {
      final class FragmentManagerProvider extends Lambda<FragmentManager> implements Function0<FragmentManager> {
         @Override
         public final FragmentManager invoke() {
            FragmentManager supportFragmentManager = HomeActivity.this.getSupportFragmentManager();
            Preconditions2.checkNotNullValue(supportFragmentManager, Strings.decode(""));
            return supportFragmentManager;
         }

         public FragmentManagerProvider() {
            super(0);
         }
      }
      Function0 provider = new FragmentManagerProvider();
      this.fragmentManager = LazyKt.lazy(provider);
      final class UpdateManagerProvider extends Lambda<AppUpdateManager> implements Function0<AppUpdateManager> {
         @Override
         public final AppUpdateManager invoke() {
            return AppUpdateManagerFactory.create(HomeActivity.this);
         }

         public UpdateManagerProvider() {
            super(0);
         }
      }
      provider = new UpdateManagerProvider();
      this.updateManager = LazyKt.lazy(provider);
      ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
      // The store and factory providers both take this activity, so the view model lives in the
      // activity's ViewModelStore and survives configuration changes.
      this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AdViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
   }

   /**
    * Accessor the anonymous listeners use to reach the shared lazy update manager.
    */
   public static final AppUpdateManager updateManagerOf(HomeActivity activity) {
      return activity.getUpdateManager();
   }

   /**
    * A null bar never returns a value, because the branch ends in throwUninitialized followed by a
    * throw.
    */
   public static final BottomNavigationView bottomNavigationOf(HomeActivity activity) {
      BottomNavigationView navigation = activity.bottomNavigation;
      if (navigation == null) {
         Preconditions2.throwUninitialized(Strings.decode(""));
         throw null;
      }
      return navigation;
   }

   /**
    * Places the snackbar in container 2131427523, the same view setupFragments adds the tab
    * fragments to.
    */
   public final void showSnackbar() {
      // -2 keeps the snackbar visible until the action is used
      final Snackbar snackbar = Snackbar.make(this.findViewById(2131427523), Strings.decode(""), -2);
      String actionText = Strings.decode("");
      View.OnClickListener listener = new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            HomeActivity.updateManagerOf(HomeActivity.this).completeUpdate();
         }
      };
      snackbar.setAction(actionText, listener);
      // The action text is coloured with colorAccent, resolved from this activity's theme.
      snackbar.setActionTextColor(ViewUtils.resolveThemeColor(this, androidx.appcompat.R.attr.colorAccent, 0, 2, null));
      snackbar.show();
   }

   /**
    * Switches tabs in one transaction: it hides the current primary navigation fragment, shows the
    * fragment tagged with the prefix plus the item title, and makes that fragment primary so the
    * next switch knows what to hide.
    */
   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      Preconditions2.checkNotNullParameter(item, Strings.decode(""));
      FragmentTransaction transaction = this.getNavigationFragmentManager().beginTransaction();
      Preconditions2.checkNotNullValue(transaction, Strings.decode(""));
      transaction.setCustomAnimations(2130772000, 2130772001);
      Fragment visibleFragment = this.getNavigationFragmentManager().getPrimaryNavigationFragment();
      if (visibleFragment != null) {
         transaction.hide(visibleFragment);
      }

      // The tag must match exactly the one setupFragments builds from the same prefix and title,
      // or the lookup below fails.
      StringBuilder tagBuilder = new StringBuilder();
      tagBuilder.append(Strings.decode(""));
      tagBuilder.append(item.getTitle());
      String tag = tagBuilder.toString();
      Fragment bottomNavigationFragment = this.getNavigationFragmentManager().findFragmentByTag(tag);
      if (bottomNavigationFragment == null) {
         // Reached when no fragment carries the tag; after recreation the restored fragments must
         // still carry their tags, because setupFragments runs only on a fresh start.
         throw new IllegalStateException(Strings.decode("") + tag);
      } else {
         Preconditions2.checkNotNullValue(bottomNavigationFragment, Strings.decode(""));
         transaction.show(bottomNavigationFragment);
         transaction.setPrimaryNavigationFragment(bottomNavigationFragment);
         // commit is asynchronous, so the switch lands on a later frame, unlike the commitNow in
         // setupFragments.
         transaction.commit();
         return true;
      }
   }

   // Adds one hidden fragment per bottom navigation item, tagged by the item's title
   public final void setupFragments() {
      FragmentTransaction transaction = this.getNavigationFragmentManager().beginTransaction();
      Preconditions2.checkNotNullValue(transaction, Strings.decode(""));
      View navigationView = this.findViewById(2131427471);
      Preconditions2.checkNotNullValue(navigationView, Strings.decode(""));
      // The item count comes from looking the bar up again by id 2131427471, while items are read
      // from the bottomNavigation field; onCreate assigned that field from the same id.
      int itemCount = ((BottomNavigationView)navigationView).getMenu().size();

      for(int index = 0; index < itemCount; ++index) {
         BottomNavigationView navigation = this.bottomNavigation;
         if (navigation == null) {
            Preconditions2.throwUninitialized(Strings.decode(""));
            throw null;
         }

         MenuItem menuItem = navigation.getMenu().getItem(index);
         StringBuilder tagBuilder = new StringBuilder();
         tagBuilder.append(Strings.decode(""));
         Preconditions2.checkNotNullValue(menuItem, Strings.decode(""));
         tagBuilder.append(menuItem.getTitle());
         String tag = tagBuilder.toString();
         Fragment fragment;
         // Each of the three item ids maps to one fragment type; any other id in the menu throws,
         // so a new menu item needs its own case here.
         switch(menuItem.getItemId()) {
         case 2131427468:
            fragment = new ChallengeListFragment();
            break;
         case 2131427469:
            fragment = new MainMenuFragment();
            break;
         case 2131427470:
            fragment = new AppListFragment();
            break;
         default:
            throw new IllegalArgumentException(menuItem + Strings.decode(""));
         }

         // Each fragment is added and hidden straight away; onNavigationItemSelected later reveals
         // exactly one of them.
         transaction.add(2131427523, fragment, tag);
         transaction.hide(fragment);
      }

      // commitNow makes the fragments findable by tag synchronously, before the pre-draw listener
      // selects the first tab.
      transaction.commitNow();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 11011 is the update flow request code, -1 is a successful result
      if (requestCode == 11011 && resultCode == -1) {
         // A fresh listener is kept in the field so that onDestroy can unregister it.
         this.installListener = new InstallStateListener();
         AppUpdateManager updateManager = this.getUpdateManager();
         updateManager.registerListener(this.installListener);
      }

   }

   /**
    * Back can show a dialog instead of leaving: RateDialog when isRated is true, otherwise
    * ChallengeDialog when getLastTime is negative. Only when neither holds does the activity go
    * back.
    */
   @Override
   public void onBackPressed() {
      PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
      if (preferenceStore.isRated()) {
         (new RateDialog()).show(this.getNavigationFragmentManager(), Strings.decode(""));
         preferenceStore.setMusicOn(false);
      } else if (preferenceStore.getLastTime() < 0L) {
         (new ChallengeDialog()).show(this.getNavigationFragmentManager(), Strings.decode(""));
         preferenceStore.setGameCount(0L);
      } else {
         super.onBackPressed();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // These calls only check that two integer array resources exist; the arrays are not kept.
      Preconditions2.checkNotNullValue(this.getResources().getIntArray(2130903043), Strings.decode(""));
      Preconditions2.checkNotNullValue(this.getResources().getIntArray(2130903044), Strings.decode(""));
      this.setContentView(2131623965);
      View navigationView = this.findViewById(2131427471);
      Preconditions2.checkNotNullValue(navigationView, Strings.decode(""));
      BottomNavigationView navigation = (BottomNavigationView)navigationView;
      this.bottomNavigation = navigation;
      if (navigation == null) {
         Preconditions2.throwUninitialized(Strings.decode(""));
         throw null;
      } else {
         navigation.setOnNavigationItemSelectedListener(this);
         navigation = this.bottomNavigation;
         if (navigation == null) {
            Preconditions2.throwUninitialized(Strings.decode(""));
            throw null;
         } else {
            navigation.setOnNavigationItemReselectedListener(ReselectListener.INSTANCE);
            // IntRef lets the pre-draw listener read the tab chosen here; the default, 2131427469,
            // is the id setupFragments maps to MainMenuFragment.
            final IntRef initialTab = new IntRef();
            initialTab.element = 2131427469;
            if (savedInstanceState != null) {
               // After recreation the id saved by onSaveInstanceState is restored, and neither the
               // dialogs nor setupFragments run, since the fragment manager restores the fragments
               // itself.
               initialTab.element = savedInstanceState.getInt(Strings.decode("c18"));
            } else {
               try {
                  // Reads this package's version code; the whole check sits in a try that ignores
                  // failures, so setupFragments still runs.
                  long currentBuild = PackageInfoCompat.getLongVersionCode(this.getPackageManager().getPackageInfo(this.getPackageName(), 0));
                  PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                  long lastBuild = preferenceStore.getGameCount();
                  // Example: an installed version of 12 against a stored 10 shows the what's-new
                  // dialog and records 12 with setStartTime and 10 with setTimestamp. Versions of
                  // 10 or lower fall through to the storage branch.
                  if (currentBuild > lastBuild) {
                     preferenceStore.setStartTime(currentBuild);
                     preferenceStore.setTimestamp(lastBuild);
                     (new WhatsNewDialog()).show(this.getNavigationFragmentManager(), Strings.decode(""));
                  } else if (!preferenceStore.hasBestScore() && Build.VERSION.SDK_INT < 29 && !PreferenceStore.migrateLegacyPrefs()) {
                     (new StoragePermissionDialog()).show(this.getNavigationFragmentManager(), Strings.decode(""));
                     // The storage branch needs hasBestScore false, a platform below API 29
                     // (Android 10) and migrateLegacyPrefs false; the current time is then stored
                     // with setBestScore.
                     preferenceStore.setBestScore(System.currentTimeMillis());
                  }
               } catch (Throwable ignored) {
               }

               // Runs on every fresh start after any dialog is queued, even when the version check
               // threw.
               this.setupFragments();
            }

            Window window = this.getWindow();
            Preconditions2.checkNotNullValue(window, Strings.decode(""));
            View decorView = window.getDecorView();
            Preconditions2.checkNotNullValue(decorView, Strings.decode(""));
            // Selects the initial tab once, right before the first frame is drawn
            ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
               @Override
               public boolean onPreDraw() {
                  Window currentWindow = HomeActivity.this.getWindow();
                  Preconditions2.checkNotNullValue(currentWindow, Strings.decode(""));
                  View currentDecorView = currentWindow.getDecorView();
                  Preconditions2.checkNotNullValue(currentDecorView, Strings.decode(""));
                  // Removing itself first makes the listener run once, although later frames keep
                  // drawing.
                  currentDecorView.getViewTreeObserver().removeOnPreDrawListener(this);
                  // The bar's selection is updated, then onNavigationItemSelected is called
                  // explicitly with the same item to show its fragment.
                  HomeActivity.bottomNavigationOf(HomeActivity.this).setSelectedItemId(initialTab.element);
                  HomeActivity activity = HomeActivity.this;
                  MenuItem selectedItem = HomeActivity.bottomNavigationOf(activity).getMenu().findItem(initialTab.element);
                  Preconditions2.checkNotNullValue(selectedItem, Strings.decode(""));
                  activity.onNavigationItemSelected(selectedItem);
                  // Returning true lets this first frame proceed.
                  return true;
               }
            };
            decorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            AdGate adGate = new AdGate(Strings.decode(""));
            // The interstitial is created, given a listener with an event tracker, loaded and
            // stored in the view model only when the gate is enabled; onDestroy copes with its
            // absence through a null check.
            if (adGate.isEnabled()) {
               AdViewModel adViewModel = this.getViewModel();
               MaxInterstitialAd interstitialAd = new MaxInterstitialAd(Strings.decode(""), this);
               AdEventTracker tracker = new AdEventTracker(Strings.decode(""), Strings.decode(""));
               interstitialAd.setListener(new InterstitialAdListener(tracker));
               interstitialAd.loadAd();
               adViewModel.setInterstitialAd(interstitialAd);
            }

            Task<Boolean> configTask = FirebaseRemoteConfig.getInstance().fetchAndActivate();
            // The listener is registered with this activity, so the Tasks API drops it when the
            // activity stops.
            configTask.addOnCompleteListener(this, ConfigCompleteListener.INSTANCE);
            AppUpdateManager appUpdateManager = this.getUpdateManager();
            Preconditions2.checkNotNullValue(appUpdateManager, Strings.decode(""));
            // The success callback below may start the update flow, whose result comes back
            // through onActivityResult under request code 11011.
            com.google.android.play.core.tasks.Task<AppUpdateInfo> updateInfoTask = appUpdateManager.getAppUpdateInfo();
            updateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
               @Override
               public final void onSuccess(AppUpdateInfo info) {
                  try {
                     // 2 means an update is available; an immediate update (1) is preferred over a flexible one (0)
                     if (info.updateAvailability() == 2) {
                        if (info.isUpdateTypeAllowed(1)) {
                           HomeActivity.updateManagerOf(HomeActivity.this).startUpdateFlowForResult(info, 1, HomeActivity.this, 11011);
                        } else if (info.isUpdateTypeAllowed(0)) {
                           HomeActivity.updateManagerOf(HomeActivity.this).startUpdateFlowForResult(info, 0, HomeActivity.this, 11011);
                        }
                     }
                  } catch (Throwable error) {
                     // Any failure, including a checked exception from startUpdateFlowForResult,
                     // is rethrown unchanged from the callback.
                     throw sneakyThrow(error);
                  }
               }

               // Rethrows a checked exception without declaring it
               private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                  throw (T) thrown;
               }
            });
            // Completion goes separately to UpdateInfoCompleteListener, whether or not the check
            // succeeded.
            updateInfoTask.addOnCompleteListener(UpdateInfoCompleteListener.INSTANCE);
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The ad exists only when the gate was enabled in onCreate, hence the null check.
      MaxInterstitialAd interstitialAd = this.getViewModel().getInterstitialAd();
      if (interstitialAd != null) {
         interstitialAd.destroy();
      }

      InstallStateListener listener = this.installListener;
      if (listener != null) {
         // Unregisters the listener stored by the most recent successful update result.
         AppUpdateManager updateManager = this.getUpdateManager();
         updateManager.unregisterListener(listener);
      }

   }

   /**
    * Each resume queries the update state again, so an update left running resumes its flow.
    */
   @Override
   public void onResume() {
      super.onResume();
      AppUpdateManager appUpdateManager = this.getUpdateManager();
      Preconditions2.checkNotNullValue(appUpdateManager, Strings.decode(""));
      com.google.android.play.core.tasks.Task<AppUpdateInfo> info = appUpdateManager.getAppUpdateInfo();
      info.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
         @Override
         public final void onSuccess(AppUpdateInfo info) {
            try {
               // 3 means an update that was already started is still in progress
               if (info.updateAvailability() == 3) {
                  // Resumes with the immediate type (1) and the same request code, so
                  // onActivityResult treats it like a newly started flow.
                  HomeActivity.updateManagerOf(HomeActivity.this).startUpdateFlowForResult(info, 1, HomeActivity.this, 11011);
               }
            } catch (Throwable error) {
               throw sneakyThrow(error);
            }
         }

         // Rethrows a checked exception without declaring it
         private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      });
   }

   /**
    * Saves the selected item id under the key that onCreate reads back on recreation.
    */
   @Override
   public void onSaveInstanceState(Bundle outState) {
      Preconditions2.checkNotNullParameter(outState, Strings.decode(""));
      super.onSaveInstanceState(outState);
      String selectedKey = Strings.decode("c18");
      BottomNavigationView navigation = this.bottomNavigation;
      if (navigation == null) {
         Preconditions2.throwUninitialized(Strings.decode(""));
         throw null;
      } else {
         outState.putInt(selectedKey, navigation.getSelectedItemId());
      }
   }

   /**
    * Each getter forces its lazy on the first call, and later calls return the same instance.
    */
   public final AppUpdateManager getUpdateManager() {
      return (AppUpdateManager)this.updateManager.getValue();
   }

   public final FragmentManager getNavigationFragmentManager() {
      return (FragmentManager)this.fragmentManager.getValue();
   }

   public final AdViewModel getViewModel() {
      return (AdViewModel)this.viewModel.getValue();
   }

   /**
    * Receives install progress once an update flow has succeeded; only the downloaded state
    * triggers a reaction.
    */
   public final class InstallStateListener implements InstallStateUpdatedListener {
      @Override
      public void onStateUpdate(InstallState state) {
         Preconditions2.checkNotNullParameter(state, Strings.decode(""));
         // 11 means the update has been downloaded
         if (state.installStatus() == 11) {
            HomeActivity.this.showSnackbar();
         }

      }
   }
}
