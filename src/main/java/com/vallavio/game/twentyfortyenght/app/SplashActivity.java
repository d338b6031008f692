/*
 * Shows the splash screen, optionally with a native ad and a skip countdown, and then opens
 * HomeActivity. onCreate reads AdConfig: with ads off, a coroutine waits one second and navigates.
 * With ads on, ShowAdTask waits until AdReadiness reports ready, calls loadNativeAd, and polls
 * every 100 ms until NativeAdListener stores an ad view or the timeout passes. If a view arrived,
 * it is inserted into the ad frame and shown for a configured duration while the progress ring
 * animates, and then the home screen opens. Tapping the ad container skips ahead through
 * navigateToMain, which first cancels splashJob.
 */
package com.vallavio.game.twentyfortyenght.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.vallavio.game.twentyfortyenght.view.SplashSkipCircleProgressBar;

import app.ui.AdConfig;
import app.ui.AdEventTracker;
import app.ui.AdEventType;
import app.ui.AdReadiness;
import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.Preconditions2;
import app.ui.Strings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Clickable area around the ad, set in onCreate and read through accessGetAdContainer, which
     * fails while it is unset.
     */
    public ViewGroup adContainer;
    /**
     * Null until loadNativeAd runs, and kept so onDestroy can release it.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * Set by NativeAdListener on load; a non-null value is what ends the waiting loop in
     * ShowAdTask.
     */
    public MaxNativeAdView nativeAdView;
    public SplashSkipCircleProgressBar progressBar;
    /**
     * Job of ShowAdTask, which stays null on the no-ad path, so navigateToMain has nothing to
     * cancel there.
     */
    public Job splashJob;

    /**
     * These static accessors let NativeAdListener and the coroutine tasks write and read this
     * activity's fields and call its private steps.
     */
    public static final void accessSetNativeAd(SplashActivity activity, MaxAd nativeAd) {
        activity.nativeAd = nativeAd;
    }

    public static final void accessSetNativeAdView(SplashActivity activity, MaxNativeAdView nativeAdView) {
        activity.nativeAdView = nativeAdView;
    }

    /**
     * When adContainer is null this never returns normally; it ends in an exception.
     */
    public static final ViewGroup accessGetAdContainer(SplashActivity activity) {
        ViewGroup container = activity.adContainer;
        if (container == null) {
            Preconditions2.throwUninitializedPropertyAccessException(Strings.decrypt(""));
            throw null;
        }
        return container;
    }

    public static final MaxNativeAdView accessGetNativeAdView(SplashActivity activity) {
        return activity.nativeAdView;
    }

    /**
     * Same rule as accessGetAdContainer: a null progressBar ends in an exception instead of a
     * return.
     */
    public static final SplashSkipCircleProgressBar accessGetProgressBar(SplashActivity activity) {
        SplashSkipCircleProgressBar bar = activity.progressBar;
        if (bar == null) {
            Preconditions2.throwUninitializedPropertyAccessException(Strings.decrypt(""));
            throw null;
        }
        return bar;
    }

    public static final void accessLoadNativeAd(SplashActivity activity) {
        activity.loadNativeAd();
    }

    public static final void accessNavigateToMain(SplashActivity activity) {
        activity.navigateToMain();
    }

    /**
     * Cancelling splashJob first stops ShowAdTask at its next delay, so its own navigation never
     * runs a second time. FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity in the task
     * forward and closes the activities above it.
     */
    public final void navigateToMain() {
        Job job = this.splashJob;
        if (job != null) {
            job.cancel(null);
        }
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The views are looked up and configured before either coroutine starts, because both
     * coroutines read them later through the accessors.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131623971);
        View view = findViewById(2131427415);
        Preconditions2.checkNotNullExpressionValue(view, Strings.decrypt(""));
        adContainer = (ViewGroup) view;
        View progressView = findViewById(2131427428);
        Preconditions2.checkNotNullExpressionValue(progressView, Strings.decrypt(""));
        SplashSkipCircleProgressBar bar = (SplashSkipCircleProgressBar) progressView;
        progressBar = bar;
        if (bar == null) {
            Preconditions2.throwUninitializedPropertyAccessException(Strings.decrypt(""));
            throw null;
        }
        // The ring runs counter-clockwise from the top, since -90 degrees is the twelve o'clock
        // position.
        bar.setClockwise(false);
        SplashSkipCircleProgressBar currentProgressBar = progressBar;
        if (currentProgressBar == null) {
            Preconditions2.throwUninitializedPropertyAccessException(Strings.decrypt(""));
            throw null;
        }
        currentProgressBar.setStartAngle(-90);
        ViewGroup currentAdContainer = adContainer;
        if (currentAdContainer == null) {
            Preconditions2.throwUninitializedPropertyAccessException(Strings.decrypt(""));
            throw null;
        }
        // A tap on the ad area skips the rest of the countdown; the container only becomes visible
        // once an ad is shown.
        currentAdContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplashActivity.accessNavigateToMain(SplashActivity.this);
            }
        });
        AdConfig.Companion config = AdConfig.Companion;
        // A boolean from AdConfig chooses between the plain one-second splash and the ad path.
        boolean adEnabled = config.getInstance().getBoolean(Strings.decrypt("c15"));
        if (!adEnabled) {
            // Without a splash ad, wait one second and then open the home screen
            @DebugMetadata(c = "com.vallavio.game.twentyfortyenght.app.SplashActivity$onCreate$2", f = "SplashActivity.kt", l = 57, m = "invokeSuspend")
            final class DelayedNavigateTask extends SuspendLambda implements Function2<Object, Object, Object> {
                public Object savedScope;
                /**
                 * Resume point: 0 means not started and 1 means resumed after the delay; any other
                 * value is an invalid resume and throws.
                 */
                public int label;
                public CoroutineScope scope;

                @Override
                public final Object invokeSuspend(Object result) {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int state = this.label;
                    if (state != 0) {
                        if (state != 1) {
                            throw new IllegalStateException(Strings.decrypt(""));
                        }
                        CoroutineScope savedScope = (CoroutineScope) this.savedScope;
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        this.savedScope = scope;
                        this.label = 1;
                        // delay returns the suspended marker when it parks the coroutine; the
                        // coroutine then re-enters invokeSuspend with label 1 and falls through to
                        // navigation.
                        if (DelayKt.delay(1000L, this) == suspended) {
                            return suspended;
                        }
                    }
                    SplashActivity.accessNavigateToMain(SplashActivity.this);
                    return Unit.INSTANCE;
                }

                public DelayedNavigateTask(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Object invoke(Object value, Object completion) {
                    // invoke builds a fresh task bound to the given scope and runs it from the
                    // start with label 0.
                    return ((DelayedNavigateTask) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Preconditions2.checkNotNullParameter(completion, Strings.decrypt(""));
                    DelayedNavigateTask task = new DelayedNavigateTask(completion);
                    task.scope = (CoroutineScope) value;
                    return (Continuation) task;
                }
            }
            // Launched in the lifecycle scope, so it is cancelled if the activity is destroyed
            // before the second passes; its job is not stored.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new DelayedNavigateTask(null));
            return;
        }
        long configuredTimeout = config.getInstance().getLong(Strings.decrypt("c16"));
        // Timeout in seconds; a zero or negative setting falls back to 5, which becomes 5000 ms
        // below, allowing at most 50 polls of 100 ms.
        long adTimeout = configuredTimeout <= 0L ? 5L : configuredTimeout;
        // Waits for the ad SDK, loads the native ad, shows it if it arrives in time, then opens the home screen
        @DebugMetadata(c = "com.vallavio.game.twentyfortyenght.app.SplashActivity$onCreate$3", f = "SplashActivity.kt", l = {68,
                77, 97}, m = "invokeSuspend")
        final class ShowAdTask extends SuspendLambda implements Function2<Object, Object, Object> {
            // These fields hold the locals across suspensions, so invokeSuspend can restore them
            // when it resumes.
            public Object savedScope;
            public Object savedSkipView;
            public Object savedAdFrame;
            public Object savedTracker;
            public long savedTimeout;
            public long savedElapsed;
            public CoroutineScope scope;
            public long savedDuration;
            // Resume point: 0 start, 1 waiting for AdReadiness, 2 waiting for the ad view, 3
            // showing the ad.
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                afterAd: {
                    CoroutineScope currentScope;
                    long timeout;
                    long elapsed;
                    countdown: {
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        throw new IllegalStateException(Strings.decrypt(""));
                                    }
                                    AdEventTracker savedTracker = (AdEventTracker) this.savedTracker;
                                    ViewGroup savedAdFrame = (ViewGroup) this.savedAdFrame;
                                    View savedSkipView = (View) this.savedSkipView;
                                    CoroutineScope savedScope = (CoroutineScope) this.savedScope;
                                    ResultKt.throwOnFailure(result);
                                    // Resuming after the ad's display time jumps straight to the
                                    // navigation at the end.
                                    break afterAd;
                                }
                                long savedElapsed = this.savedElapsed;
                                timeout = this.savedTimeout;
                                currentScope = (CoroutineScope) this.savedScope;
                                ResultKt.throwOnFailure(result);
                                // Resuming inside the polling loop skips the loop's own increment,
                                // so the 100 ms is added here; for example, a saved 300 becomes
                                // 400 before the loop test.
                                elapsed = savedElapsed + 100;
                                break countdown;
                            }
                            currentScope = (CoroutineScope) this.savedScope;
                            ResultKt.throwOnFailure(result);
                        } else {
                            ResultKt.throwOnFailure(result);
                            currentScope = scope;
                        }
                        // There is no upper bound: the splash stays until the ad SDK reports
                        // ready, checking every 100 ms.
                        while (!AdReadiness.Companion.isReady()) {
                            this.savedScope = currentScope;
                            this.label = 1;
                            if (DelayKt.delay(100L, this) == suspended) {
                                return suspended;
                            }
                        }
                        // The ad is requested only once the SDK is ready, and the timeout counts
                        // from here, not from onCreate.
                        SplashActivity.accessLoadNativeAd(SplashActivity.this);
                        timeout = adTimeout * 1000L;
                        elapsed = 0L;
                    }
                    // Stops as soon as the listener has stored a view or after timeout ms; with
                    // the default 5000 ms, a failed load waits through 50 delays before moving on.
                    for (; elapsed < timeout && SplashActivity.accessGetNativeAdView(SplashActivity.this) == null; elapsed += (long) 100) {
                        this.savedScope = currentScope;
                        this.savedTimeout = timeout;
                        this.savedElapsed = elapsed;
                        this.label = 2;
                        if (DelayKt.delay(100L, this) == suspended) {
                            return suspended;
                        }
                    }
                    View skipView = SplashActivity.this.findViewById(2131427422);
                    Preconditions2.checkNotNullExpressionValue(skipView, Strings.decrypt(""));
                    // When an ad view is present it is displayed; otherwise the skip view is
                    // hidden and the home screen opens at once.
                    if (adEnabled && SplashActivity.accessGetNativeAdView(SplashActivity.this) != null) {
                        View adFrameView = SplashActivity.this.findViewById(2131427419);
                        Preconditions2.checkNotNullExpressionValue(adFrameView, Strings.decrypt(""));
                        ViewGroup group = (ViewGroup) adFrameView;
                        SplashActivity.accessGetAdContainer(SplashActivity.this).setVisibility(View.VISIBLE);
                        skipView.setVisibility(View.VISIBLE);
                        long longValue = AdConfig.Companion.getInstance().getLong(Strings.decrypt("c17"));
                        // Display time in milliseconds; a zero or negative setting falls back to
                        // 5000.
                        long duration = longValue <= 0L ? 5000L : longValue;
                        group.addView(SplashActivity.accessGetNativeAdView(SplashActivity.this));
                        MaxNativeAdView adView = SplashActivity.accessGetNativeAdView(SplashActivity.this);
                        Preconditions2.checkNotNull(adView);
                        // The first child of the options area, if one exists, is set to wrap its
                        // content in both directions.
                        View childAt = adView.getOptionsContentViewGroup().getChildAt(0);
                        if (childAt != null) {
                            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                            // A child without layout params throws here rather than being resized.
                            if (layoutParams == null) {
                                throw new NullPointerException(Strings.decrypt(""));
                            }
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            childAt.setLayoutParams(layoutParams);
                        }
                        MaxNativeAdView advertiserAdView = SplashActivity.accessGetNativeAdView(SplashActivity.this);
                        Preconditions2.checkNotNull(advertiserAdView);
                        TextView advertiserTextView = advertiserAdView.getAdvertiserTextView();
                        Preconditions2.checkNotNullExpressionValue(advertiserTextView, Strings.decrypt(""));
                        CharSequence text = advertiserTextView.getText();
                        // When the advertiser field is empty, a string resource is shown in its
                        // place.
                        if (text == null || text.length() == 0) {
                            MaxNativeAdView fallbackAdView = SplashActivity.accessGetNativeAdView(SplashActivity.this);
                            Preconditions2.checkNotNull(fallbackAdView);
                            fallbackAdView.getAdvertiserTextView().setText(2131951957);
                        }
                        // This tracker is separate from the one created in loadNativeAd, and it
                        // records the impression.
                        AdEventTracker tracker = new AdEventTracker(Strings.decrypt(""), Strings.decrypt(""));
                        tracker.trackShown(AdEventType.NATIVE);
                        // The ring animates to 100 over the same duration the coroutine then
                        // waits, so it completes as the ad closes.
                        SplashActivity.accessGetProgressBar(SplashActivity.this).setAnimationDuration(duration);
                        SplashActivity.accessGetProgressBar(SplashActivity.this).setProgressAnim(100);
                        SplashActivity.accessGetProgressBar(SplashActivity.this).startAnimation();
                        // State is saved before the final suspension, and label 3 resumes straight
                        // to navigation.
                        this.savedScope = currentScope;
                        this.savedTimeout = timeout;
                        this.savedElapsed = elapsed;
                        this.savedSkipView = skipView;
                        this.savedAdFrame = group;
                        savedDuration = duration;
                        this.savedTracker = tracker;
                        this.label = 3;
                        if (DelayKt.delay(duration, this) == suspended) {
                            return suspended;
                        }
                    } else {
                        skipView.setVisibility(View.INVISIBLE);
                    }
                }
                // Reached after the ad's display time or when no ad arrived; unlike
                // navigateToMain, this path does not cancel splashJob, which is the job running
                // this code.
                Intent intent = new Intent(SplashActivity.this.getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
                return Unit.INSTANCE;
            }

            public ShowAdTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((ShowAdTask) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Preconditions2.checkNotNullParameter(completion, Strings.decrypt(""));
                ShowAdTask task = new ShowAdTask(completion);
                task.scope = (CoroutineScope) value;
                return (Continuation) task;
            }
        }
        // Stored in splashJob so a tap on the ad container can cancel the task mid-wait.
        splashJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ShowAdTask(null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader is null when no ad was requested, and nativeAd may still be null if no ad was
        // loaded.
        MaxNativeAdLoader loader = this.nativeAdLoader;
        if (loader != null) {
            loader.destroy(nativeAd);
        }
    }

    /**
     * The binder maps layout view ids to the ad's asset slots, and a new view is built for each
     * load request.
     */
    public final MaxNativeAdView createNativeAdView() {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(2131624019).setTitleTextViewId(2131427420)
                .setBodyTextViewId(2131427412).setAdvertiserTextViewId(2131427410)
                .setIconImageViewId(com.vallavio.material.game.play2048.R.id.ad_icon)
                .setMediaContentViewGroupId(2131427423).setOptionsContentViewGroupId(2131427734)
                .setCallToActionButtonId(2131427413).build();
        Preconditions2.checkNotNullExpressionValue(binder, Strings.decrypt(""));
        return new MaxNativeAdView(binder, this);
    }

    public final void loadNativeAd() {
        // The ad unit id and the placement both come from Strings.decrypt.
        MaxNativeAdLoader loader = new MaxNativeAdLoader(Strings.decrypt(""), this);
        loader.setPlacement(Strings.decrypt(""));
        loader.loadAd(createNativeAdView());
        // This tracker is shared with NativeAdListener, so the request, load, failure and click
        // events all go to the same tracker.
        AdEventTracker tracker = new AdEventTracker(Strings.decrypt(""), Strings.decrypt(""));
        tracker.trackRequest(AdEventType.NATIVE);
        loader.setNativeAdListener(new NativeAdListener(tracker, this));
        // Stored so onDestroy can destroy the loader together with the loaded ad.
        nativeAdLoader = loader;
    }
}
