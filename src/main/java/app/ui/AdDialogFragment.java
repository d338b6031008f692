/*
 * Shows a won-or-lost panel that embeds the host activity's native ad view and can follow up with
 * an interstitial. Companion.newArguments builds the bundle, and Companion.show places the
 * fragment in a container under a fixed tag with enter and exit transitions. onCreate reads the
 * won flag and hooks a listener onto the enter transition. onCreateView inflates the binding, and
 * onViewCreated moves the native ad in, wires three buttons, colours the status bar and records a
 * shown event. The button handlers and the transition listener all read viewModel, which must be
 * set before they run, or they throw.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.R;
import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

import java.util.HashMap;

import dagger.android.support.DaggerFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;

public final class AdDialogFragment extends DaggerFragment {
   public static final Companion Companion;
   /**
    * Key onCreate reads the won flag from; newArguments writes that flag using the same encoded
    * input, so the two stay matched.
    */
   public static final String ARG_KEY;
   /**
    * Assigned in onCreateView; every later read throws an uninitialized-property exception while
    * it is still null, so it can only be used from onCreateView onward.
    */
   public DialogAdBinding binding;
   /**
    * Copied from the arguments in onCreate; it picks the status text, the status bar colour,
    * whether the animation plays, and which mark trackAndDismiss records.
    */
   public boolean won;
   public AdViewModel viewModel;
   /**
    * Only cleared, in _$_clearFindViewByIdCache; while it is null the clear is skipped.
    */
   public HashMap cache;

   static {
      Strings.decode("");
      ARG_KEY = Strings.decode("d9");
      Companion = new Companion(null);
   }

   /**
    * Gives the nested transition listener access to binding; it throws instead of returning null,
    * so the listener must not fire before onCreateView.
    */
   public static final DialogAdBinding access$getBinding$p(AdDialogFragment fragment) {
      DialogAdBinding binding = fragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      return binding;
   }

   /**
    * Close maps to trackAndFinish, cancel to trackAndFinishActivity and confirm to
    * trackAndDismiss.
    */
   public static final void access$onCloseClicked(AdDialogFragment fragment) {
      fragment.trackAndFinish();
   }

   public static final void access$onCancelClicked(AdDialogFragment fragment) {
      fragment.trackAndFinishActivity();
   }

   public static final void access$onConfirmClicked(AdDialogFragment fragment) {
      fragment.trackAndDismiss();
   }

   /**
    * Removes only this fragment, through the parent manager; commit schedules the removal rather
    * than running it at once, and throws IllegalStateException if the host has already saved its
    * state.
    */
   public final void dismiss() {
      FragmentManager fragmentManager = this.getParentFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, Strings.decode(""));
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, Strings.decode(""));
      transaction.remove(this);
      transaction.commit();
   }

   /**
    * Records the outcome in the view model first and then logs the event, so the mark exists
    * before the fragment goes away; only this fragment is removed and the activity stays open.
    */
   public final void trackAndDismiss() {
      // For example, won=true calls markConfirmed and won=false calls markCancelled.
      if (this.won) {
         AdViewModel viewModel = this.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
         }

         viewModel.markConfirmed();
      } else {
         AdViewModel viewModel = this.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
         }

         viewModel.markCancelled();
      }

      String status = Companion.getStatusText(this.won);
      Analytics analytics = Analytics.INSTANCE;
      // Event name is a prefix, the status text, a separator and then the request's placement,
      // which is appended below.
      StringBuilder message = (new StringBuilder()).append(Strings.decode("")).append(status).append(Strings.decode(""));
      AdViewModel viewModel = this.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      Analytics.track$default(analytics, message.append(viewModel.getRequestParams().getPlacement()).toString(), null, 2, null);
      this.dismiss();
   }

   /**
    * Logs the same event as trackAndDismiss but leaves the view model untouched, then ends the
    * whole activity with finishAfterTransition so its exit transition can play.
    */
   public final void trackAndFinish() {
      String status = Companion.getStatusText(this.won);
      Analytics analytics = Analytics.INSTANCE;
      StringBuilder message = (new StringBuilder()).append(Strings.decode("")).append(status).append(Strings.decode(""));
      AdViewModel viewModel = this.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      Analytics.track$default(analytics, message.append(viewModel.getRequestParams().getPlacement()).toString(), null, 2, null);
      this.requireActivity().finishAfterTransition();
   }

   /**
    * Performs the same steps as trackAndFinish; the cancel button reaches this one while the close
    * button reaches trackAndFinish.
    */
   public final void trackAndFinishActivity() {
      String status = Companion.getStatusText(this.won);
      Analytics analytics = Analytics.INSTANCE;
      StringBuilder message = (new StringBuilder()).append(Strings.decode("")).append(status).append(Strings.decode(""));
      AdViewModel viewModel = this.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      Analytics.track$default(analytics, message.append(viewModel.getRequestParams().getPlacement()).toString(), null, 2, null);
      this.requireActivity().finishAfterTransition();
   }

   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.cache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super, so any cached view lookups do not outlive the view they came from.
      this._$_clearFindViewByIdCache();
   }

   /**
    * Used by the transition listener and its coroutine; it throws while viewModel is unset.
    */
   public final AdViewModel getViewModel() {
      AdViewModel viewModel = this.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      return viewModel;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requireArguments throws when no bundle was set; if the key is missing, getBoolean yields
      // false and the panel shows as lost.
      this.won = this.requireArguments().getBoolean(ARG_KEY);
      // Null unless an enter transition was set, as show does; without it, neither the icon
      // animation nor the interstitial ever starts.
      Transition enterTransition = (Transition) this.getEnterTransition();
      if (enterTransition != null) {
         enterTransition.addListener(new AdDialogFragment.EnterTransitionListener(this));
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, Strings.decode(""));
      // attachToParent is false because the fragment manager adds the returned root to the
      // container itself.
      DialogAdBinding inflated = DialogAdBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, Strings.decode(""));
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      // Pushes the flag into the layout's bindings before the root is returned.
      inflated.setWon(this.won);
      ViewDataBinding rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      return rootBinding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, Strings.decode(""));
      super.onViewCreated(view, savedInstanceState);

      try {
         // keeps the catch below legal for an exception thrown without a throws clause
         if (false) {
            throw (AdLoadException) null;
         }

         // The host must be a ChallengeActivity, or the cast throws; a null ad view skips the
         // whole block and the panel shows without an ad.
         MaxNativeAdView adView = ((ChallengeActivity) this.requireActivity()).getNativeAdView();
         if (adView != null) {
            View optionsView = adView.getOptionsContentViewGroup().getChildAt(0);
            if (optionsView != null) {
               ViewGroup.LayoutParams layoutParams = optionsView.getLayoutParams();
               // -2 is WRAP_CONTENT, so the first options child sizes to its content in both
               // directions.
               layoutParams.width = -2;
               layoutParams.height = -2;
               optionsView.setLayoutParams(layoutParams);
            }

            TextView advertiserView = adView.getAdvertiserTextView();
            Intrinsics.checkNotNullExpressionValue(advertiserView, Strings.decode(""));
            CharSequence advertiser = advertiserView.getText();
            // Null or empty advertiser text is replaced by a string resource so the label never
            // shows blank.
            boolean noAdvertiser = advertiser == null || advertiser.length() == 0;
            if (noAdvertiser) {
               adView.getAdvertiserTextView().setText(2131951957);
            }

            LayoutInflater layoutInflater = this.getLayoutInflater();
            DialogAdBinding binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
               throw null;
            }

            // Inflated against adContainer so it gets matching layout params, but not attached
            // yet.
            ViewGroup card = (ViewGroup) layoutInflater.inflate(2131624018, binding.adContainer, false);
            // A view can have only one parent, and addView throws IllegalStateException while
            // adView is still attached elsewhere, so it is detached first.
            ViewParent parent = adView.getParent();
            if (parent != null) {
               ((ViewGroup) parent).removeView(adView);
            }

            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
            card.addView(adView, -1, -2);
            DialogAdBinding containerBinding = this.binding;
            if (containerBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
               throw null;
            }

            // Clears earlier content so a recreated view does not stack a second card.
            containerBinding.adContainer.removeAllViews();
            DialogAdBinding targetBinding = this.binding;
            if (targetBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
               throw null;
            }

            targetBinding.adContainer.addView(card, -1, -2);
            // Recorded only when an ad view was actually placed.
            new AdEventTracker(Strings.decode(""), Strings.decode("")).track(AdEventType.SHOWN);
         }
      } catch (AdLoadException e) {
         // the dialog stays without the native ad
      }

      DialogAdBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      binding.closeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            AdDialogFragment.access$onCloseClicked(AdDialogFragment.this);
         }
      });
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      binding.confirmButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            AdDialogFragment.access$onConfirmClicked(AdDialogFragment.this);
         }
      });
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      binding.cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            AdDialogFragment.access$onCancelClicked(AdDialogFragment.this);
         }
      });
      // When won, the status bar takes the primary-dark theme colour and the animation view plays;
      // when lost, it takes another theme attribute and no animation runs.
      if (this.won) {
         int statusBarColor = ViewUtils.getViewThemeColor(view, R.attr.colorPrimaryDark, 0);
         Activity activity = this.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, Strings.decode(""));
         Window window = activity.getWindow();
         Intrinsics.checkNotNullExpressionValue(window, Strings.decode(""));
         window.setStatusBarColor(statusBarColor);
         DialogAdBinding animationBinding = this.binding;
         if (animationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
         }

         animationBinding.animationView.playAnimation();
      } else {
         int statusBarColor = ViewUtils.getViewThemeColor(view, 2130968818, 0);
         Activity activity = this.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, Strings.decode(""));
         Window window = activity.getWindow();
         Intrinsics.checkNotNullExpressionValue(window, Strings.decode(""));
         window.setStatusBarColor(statusBarColor);
      }

      AdViewModel viewModel = this.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
         throw null;
      }

      // Confirm is hidden only when won and the request has no ad unit id; for example, won=true
      // with a null id sets it to GONE (8), while a lost panel always keeps it visible.
      if (this.won && viewModel.getRequestParams().getAdUnitId() == null) {
         DialogAdBinding buttonBinding = this.binding;
         if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
         }

         Button confirmButton = buttonBinding.confirmButton;
         Intrinsics.checkNotNullExpressionValue(confirmButton, Strings.decode(""));
         confirmButton.setVisibility(8);
      }

      String status = Companion.getStatusText(this.won);
      Analytics analytics = Analytics.INSTANCE;
      // Logged on every view creation, so a recreated view records the event again.
      Analytics.track$default(analytics, Strings.decode("") + status, null, 2, null);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Its result is part of every analytics event this fragment records.
       */
      public final String getStatusText(boolean won) {
         return Strings.decode(won ? "" : "");
      }

      /**
       * Reuses the fragment already registered under the tag, or creates one, then sets its
       * arguments and both transitions before committing, so onCreate sees the enter transition
       * and can attach its listener. replace removes whatever else is in containerId.
       */
      public final void show(Context context, int containerId, FragmentManager fragmentManager, Bundle arguments) {
         Intrinsics.checkNotNullParameter(context, Strings.decode(""));
         Intrinsics.checkNotNullParameter(fragmentManager, Strings.decode(""));
         Intrinsics.checkNotNullParameter(arguments, Strings.decode(""));
         Fragment fragment = (AdDialogFragment) fragmentManager.findFragmentByTag(Strings.decode("d16"));
         if (fragment == null) {
            fragment = new AdDialogFragment();
         }

         fragment.setArguments(arguments);
         fragment.setEnterTransition(TransitionInflater.from(context).inflateTransition(2132148225));
         fragment.setExitTransition(TransitionInflater.from(context).inflateTransition(2132148226));
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         Intrinsics.checkNotNullExpressionValue(transaction, Strings.decode(""));
         // Uses the same tag as the lookup above, so a later call finds this instance.
         transaction.replace(containerId, fragment, Strings.decode("d16"));
         transaction.commit();
      }

      /**
       * Stores params as a Parcelable under one key and the won flag under the key ARG_KEY is
       * built from.
       */
      public final Bundle newArguments(AdRequestParams params, boolean won) {
         Intrinsics.checkNotNullParameter(params, Strings.decode(""));
         Bundle arguments = new Bundle();
         arguments.putParcelable(Strings.decode("d10"), params);
         arguments.putBoolean(Strings.decode("d9"), won);
         return arguments;
      }
   }

   /**
    * Only onTransitionEnd does work; the other callbacks just check that their argument is not
    * null.
    */
   public static final class EnterTransitionListener implements Transition.TransitionListener {
      public final AdDialogFragment fragment;

      public EnterTransitionListener(AdDialogFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public void onTransitionCancel(Transition transition) {
         Intrinsics.checkParameterIsNotNull(transition, Strings.decode(""));
      }

      @Override
      public void onTransitionEnd(Transition transition) {
         Intrinsics.checkParameterIsNotNull(transition, Strings.decode(""));
         ImageView iconView = AdDialogFragment.access$getBinding$p(this.fragment).iconView;
         Intrinsics.checkNotNullExpressionValue(iconView, Strings.decode(""));
         Drawable drawable = iconView.getDrawable();
         // The icon's drawable must be an AnimatedVectorDrawable, or the cast throws; mutate stops
         // the started animation from affecting other drawables that share its state.
         Drawable mutated = ((AnimatedVectorDrawable) drawable).mutate();
         ((AnimatedVectorDrawable) mutated).start();
         AdGate adGate = new AdGate(Strings.decode(""));
         // The gate is checked before readiness, and the coroutine runs in the fragment's
         // lifecycle scope, so it is cancelled when that lifecycle is destroyed.
         if (adGate.shouldShow()) {
            MaxInterstitialAd interstitialAd = this.fragment.getViewModel().getInterstitialAd();
            if (interstitialAd != null && interstitialAd.isReady()) {
               BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdDialogFragment.EnterTransitionListener.ShowAdCoroutine(adGate, null, this));
            }
         }

      }

      @Override
      public void onTransitionPause(Transition transition) {
         Intrinsics.checkParameterIsNotNull(transition, Strings.decode(""));
      }

      @Override
      public void onTransitionResume(Transition transition) {
         Intrinsics.checkParameterIsNotNull(transition, Strings.decode(""));
      }

      @Override
      public void onTransitionStart(Transition transition) {
         Intrinsics.checkParameterIsNotNull(transition, Strings.decode(""));
      }

      /**
       * Runs as a two-step state machine: label 0 is the first entry, label 1 is the resume after
       * the delay, and L$0 holds the scope across the suspension.
       */
      public static final class ShowAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
         public Object L$0;
         public int label;
         public CoroutineScope p$;
         public final AdGate $adGate;
         public final AdDialogFragment.EnterTransitionListener this$0;

         public ShowAdCoroutine(AdGate adGate, Continuation continuation, AdDialogFragment.EnterTransitionListener listener) {
            super(2, continuation);
            this.$adGate = adGate;
            this.this$0 = listener;
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int label = this.label;
            // Any label other than 0 or 1 is an invalid resume and throws.
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(Strings.decode(""));
               }

               CoroutineScope scope = (CoroutineScope) this.L$0;
               // Rethrows a failure delivered on resume, such as cancellation, so the ad is not
               // shown.
               ResultKt.throwOnFailure(result);
            } else {
               ResultKt.throwOnFailure(result);
               this.L$0 = this.p$;
               this.label = 1;
               // waits half a second before the interstitial is shown
               if (DelayKt.delay(500L, this) == suspended) {
                  return suspended;
               }
            }

            // Reads the interstitial again after the delay rather than keeping the earlier
            // reference.
            MaxInterstitialAd interstitialAd = this.this$0.fragment.getViewModel().getInterstitialAd();
            if (interstitialAd != null) {
               interstitialAd.showAd(Strings.decode(""));
            }

            // Runs whether or not showAd was called.
            this.$adGate.onShown();
            return Unit.INSTANCE;
         }

         @Override
         public final Object invoke(Object scope, Object continuation) {
            // Builds a fresh instance through create and runs it from label 0 with Unit as the
            // result.
            return ((AdDialogFragment.EnterTransitionListener.ShowAdCoroutine) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, Strings.decode(""));
            AdDialogFragment.EnterTransitionListener.ShowAdCoroutine coroutine = new AdDialogFragment.EnterTransitionListener.ShowAdCoroutine(this.$adGate, continuation, this.this$0);
            // Stores the scope in p$, which invokeSuspend copies into L$0 on first entry.
            coroutine.p$ = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
         }
      }
   }
}
