/*
 * Drives HomeActivity in Robolectric as the splash opens it, with FLAG_ACTIVITY_CLEAR_TOP, and
 * checks tab switching, one-time dialogs, the in-app update path, interstitial preloading and the
 * back-press chain of rating prompt, challenge invite and exit. Every test goes through start(),
 * which builds and sets up the activity and then idles the main looper, so that dialogs and
 * fragment transactions posted during creation are attached before the assertions run. restart()
 * destroys the current controller before starting a new one, so a second run sees only what the
 * first one persisted. Tests that change AdConfig or RxJavaPlugins restore them afterwards,
 * because both are static and outlive the test.
 */
package com.vallavio.game.twentyfortyenght.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.vallavio.game.twentyfortyenght.MainApplication;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.ui.AdConfig;
import app.ui.AdRequestParams;
import app.ui.AppListFragment;
import app.ui.AppUpdateManagerImpl;
import app.ui.ChallengeDialog;
import app.ui.ChallengeListFragment;
import app.ui.ItemRepository;
import app.ui.MainMenuFragment;
import app.ui.PreferenceStore;
import app.ui.RateDialog;
import app.ui.StoragePermissionDialog;
import app.ui.WhatsNewDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The home screen as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Set by start() and reused by restart() and recreate(), so a test must call start() before it
     * calls either of them.
     */
    private ActivityController<HomeActivity> controller;

    /**
     * Runs after every test. It drops the override that the interstitial test puts into
     * AdConfig.DEFAULTS and reinitialises AdConfig, because AdConfig.INSTANCE is static and would
     * otherwise keep that placement off for later tests.
     */
    @After
    public void interstitialsBackOn() {
        AdConfig.DEFAULTS.remove("");
        AdConfig.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    private HomeActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setup() runs create, start, postCreate, resume and visible. The idle afterwards runs
        // what the activity posted to the main looper, such as dialog transactions.
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private HomeActivity restart() {
        // The old activity is taken down fully first, so the only state carried into the new run
        // is what was persisted, never the previous instance.
        controller.pause().stop().destroy();
        return start();
    }

    /**
     * Searches only fragments attached directly to the support fragment manager; child fragments
     * are not included. An empty list means none of that type is attached.
     */
    private static <T extends Fragment> List<T> fragments(HomeActivity home, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
        }
        return found;
    }

    /**
     * Among the three tab fragments exactly one must be unhidden. The assertion fails the test
     * when switching leaves none of them visible, or several.
     */
    private static Class<?> shownTab(HomeActivity home) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment tab : fragments(home, Fragment.class)) {
            if ((tab instanceof ChallengeListFragment || tab instanceof MainMenuFragment || tab instanceof AppListFragment)
                    && !tab.isHidden()) {
                shown.add(tab);
            }
        }
        assertEquals(1, shown.size());
        return shown.get(0).getClass();
    }

    /**
     * Selects the item as a tap would, then idles so the fragment transaction that the selection
     * triggers is committed before shownTab reads the fragments.
     */
    private static void select(HomeActivity home, int itemId) {
        ((BottomNavigationView) home.findViewById(R.id.home_navigation)).setSelectedItemId(itemId);
        ShadowLooper.idleMainLooper();
    }

    private static int selectedTab(HomeActivity home) {
        return ((BottomNavigationView) home.findViewById(R.id.home_navigation)).getSelectedItemId();
    }

    @Test
    public void bottomNavigationSwitchesTabsAndKeepsTheTabOnRotation() {
        HomeActivity home = start();
        assertEquals(R.id.nav_main_menu, selectedTab(home));
        assertEquals(MainMenuFragment.class, shownTab(home));
        select(home, R.id.nav_challenges);
        assertEquals(ChallengeListFragment.class, shownTab(home));
        select(home, R.id.nav_modes);
        assertEquals(AppListFragment.class, shownTab(home));

        // recreate() saves and restores instance state as a rotation does. The checks that follow
        // require the selected item and the shown tab to survive, with no second AppListFragment
        // added.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        home = controller.get();
        assertEquals(R.id.nav_modes, selectedTab(home));
        assertEquals(AppListFragment.class, shownTab(home));
        assertEquals(1, fragments(home, AppListFragment.class).size());
    }

    @Test
    public void whatsNewShowsOnceAfterInstall() {
        HomeActivity home = start();
        assertEquals(1, fragments(home, WhatsNewDialog.class).size());
        home = restart();
        assertTrue(fragments(home, WhatsNewDialog.class).isEmpty());
        assertTrue(fragments(home, StoragePermissionDialog.class).isEmpty());
    }

    @Test
    public void darkThemeOfferShowsOnceBelowAndroid10() {
        // This first start uses up the what's-new dialog, so the restarts below show only the
        // dialog that depends on the SDK level.
        start();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final and is overwritten through reflection. The finally block writes
        // the real value back so that other tests in the same JVM see the configured SDK.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            HomeActivity home = restart();
            assertEquals(1, fragments(home, StoragePermissionDialog.class).size());
            assertTrue(fragments(home, WhatsNewDialog.class).isEmpty());
            // A second restart at SDK 28 must not show the dialog again, so the fact that it was
            // shown has to be persisted.
            home = restart();
            assertTrue(fragments(home, StoragePermissionDialog.class).isEmpty());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void noUpdateStartsNoFlowAndADownloadedUpdateOffersTheRestart() {
        HomeActivity home = start();
        // With no update available, start() must neither launch an update flow for a result nor
        // register installListener.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertNull(home.installListener);

        // A cancelled result for request code 11011 leaves installListener unset. The RESULT_OK
        // call is followed by a DOWNLOADED state pushed straight through the manager's listeners.
        home.onActivityResult(11011, Activity.RESULT_CANCELED, null);
        assertNull(home.installListener);
        home.onActivityResult(11011, Activity.RESULT_OK, null);
        ((AppUpdateManagerImpl) home.getUpdateManager()).listeners
                .notifyListeners(new InstallState(InstallStatus.DOWNLOADED, home.getPackageName()));
        // Notifying the AppUpdateManagerImpl listeners directly plays the download finishing; this
        // idle lets the activity post its Snackbar.
        ShadowLooper.idleMainLooper();
        ViewGroup container = home.findViewById(R.id.home_container);
        // Snackbar adds its layout at the end of its parent, and the test expects that parent to
        // be home_container, so the bar is read from the last child.
        View bar = container.getChildAt(container.getChildCount() - 1);
        assertTrue(bar instanceof Snackbar.SnackbarLayout);
        // Clicking the action runs its handler; the test passes as long as the click throws
        // nothing.
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    @Test
    public void interstitialIsPreloadedWhenItsPlacementIsOn() {
        HomeActivity home = start();
        MaxInterstitialAd ad = home.getViewModel().getInterstitialAd();
        assertNotNull(ad);
        assertTrue(ad.isReady());

        AdConfig.DEFAULTS.put("", Boolean.FALSE);
        AdConfig.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertNull(restart().getViewModel().getInterstitialAd());
    }

    @Test
    public void backOnAFreshInstallInvitesToTheFirstChallenge() throws Exception {
        HomeActivity home = start();
        // On a fresh install the first back press shows ChallengeDialog instead of leaving the
        // app.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        ChallengeDialog invite = fragments(home, ChallengeDialog.class).get(0);
        invite.requireView().findViewById(R.id.challenge_invite_start).performClick();
        Intent challenge = null;
        // Polls up to 100 times, 10 ms apart, which is about one second, idling the main looper
        // each time, because the start button's result reaches the activity only after work that
        // the main looper alone does not complete.
        for (int i = 0; i < 100 && challenge == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            challenge = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(ChallengeActivity.class.getName(), challenge.getComponent().getClassName());
        // The parcelable extra must carry an AdRequestParams with id 1, the level that the invite
        // offers on a fresh install.
        assertEquals(1, ((AdRequestParams) challenge.getParcelableExtra("d1")).getId());
        assertFalse(home.isFinishing());
        assertTrue(fragments(home, ChallengeDialog.class).isEmpty());

        // A level won later does not reach the dismissed invite (whose errors the app's Rx handler would swallow)
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // lastSeenId is kept so that the finally block can put it back, save the index and clear
        // displayItems, undoing the progress that complete() records for the tests that follow.
        int progress = ItemRepository.lastSeenId;
        try {
            // complete(progress + 1) marks the next level done. The 50 ms sleep gives its
            // background work time to emit before the checks that no error reached the handler and
            // no activity was started.
            ItemRepository.INSTANCE.complete(progress + 1);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            assertTrue(errors.toString(), errors.isEmpty());
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            // Puts back the application's own Rx error handler, which this test replaced in order
            // to collect errors.
            RxJavaPlugins.setErrorHandler(MainApplication.ErrorIgnorer.instance);
            ItemRepository.lastSeenId = progress;
            ItemRepository.INSTANCE.saveIndex();
            ItemRepository.displayItems = null;
        }
    }

    @Test
    public void backPressAsksForRatingAfterPlayingThenInvitesThenExits() {
        PreferenceStore.INSTANCE.setMusicOn(true); // what a move in a game writes
        HomeActivity home = start();
        // After playing, the first back press asks for a rating rather than showing the invite,
        // and it does not mark the app as rated.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragments(home, RateDialog.class).size());
        assertTrue(fragments(home, ChallengeDialog.class).isEmpty());
        assertFalse(PreferenceStore.INSTANCE.isRated());

        // The second press moves on to the challenge invite and keeps the activity open.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragments(home, ChallengeDialog.class).size());
        assertFalse(home.isFinishing());

        // The third press finishes at once; no idle is needed because isFinishing is already true
        // when onBackPressed returns.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void closingTheInviteLeavesTheApp() {
        HomeActivity home = start();
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        View invite = fragments(home, ChallengeDialog.class).get(0).requireView();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // A TestScheduler replaces the io scheduler, so nothing runs on io until triggerActions().
        // This lets the test tap start and then close before any level data is delivered.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            invite.findViewById(R.id.challenge_invite_start).performClick(); // closed before the levels arrive
            invite.findViewById(R.id.challenge_invite_close).performClick();
            // Closing the invite finishes the activity immediately.
            assertTrue(home.isFinishing());
            ShadowLooper.idleMainLooper();
            // Only now do the pending io tasks run. Their results must reach the closed invite
            // without raising an error and without starting ChallengeActivity.
            io.triggerActions();
            ShadowLooper.idleMainLooper();
            assertTrue(errors.toString(), errors.isEmpty());
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            // Passing null restores the default io scheduler. Both handlers are static and would
            // leak into later tests if left in place.
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxJavaPlugins.setErrorHandler(MainApplication.ErrorIgnorer.instance);
        }
    }
}
