/*
 * Runs the game board screen and its ads. On creation it makes an interstitial ad and a native ad
 * loader. On view creation it binds the view model, sets up the toolbar and window transitions,
 * and routes view-model events to dialogs and activity starts. When the native ad is enabled, a
 * lifecycle-scoped coroutine waits briefly and then loops: loadNativeAd suspends until
 * ClassicNativeAdListener resumes it, the loaded view replaces the contents of binding.container,
 * and the loop waits 10 s before loading again. Menu items, D-pad keys and dialog callbacks
 * forward moves, undo, restart and sharing to the view model or to ShareHelper.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.vallavio.game.twentyfortyenght.app.SettingsActivity;
import com.vallavio.game.twentyfortyenght.game.Direction;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;
import com.vallavio.material.game.play2048.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

public final class ClassicFragment extends BaseFragment<ClassicViewModel>
        implements Dialogs.Listener, ConfirmDialogFragment.Callback, Toolbar.OnMenuItemClickListener {
    /**
     * Main-looper handler that delays the view-model refresh after the interstitial is hidden.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ClassicViewModel viewModel;
    public ClassicBinding binding;
    /**
     * Emptied by clearCache each time the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Made in onCreate and released in onDestroy, so it outlives any single view and can be used
     * from onResume and the share button.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Made in onCreate and released in onDestroy; every native ad load in the refresh loop goes
     * through this one loader.
     */
    public MaxNativeAdLoader nativeAdLoader;

    public ClassicFragment() {
        super();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interstitial starts loading at creation, before any view exists, so it may already
        // be ready at the first share press.
        interstitialAd = new MaxInterstitialAd(Strings.text(""), requireActivity());
        interstitialAd.loadAd();
        nativeAdLoader = new MaxNativeAdLoader(Strings.text(""), requireContext());
        nativeAdLoader.setPlacement(Strings.text(""));
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(inflater, Strings.text(""));
        // The binding receives whatever viewModel holds at this point, and the fragment is its
        // lifecycle owner so bound LiveData values update only while the fragment is alive.
        binding = ClassicBinding.inflate(inflater, container, false);
        Preconditions2.checkNotNullExpressionValue(binding, Strings.text(""));
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        bindTileLayout(binding.gridTileLayout);
        return binding.getRoot();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Both ad objects are released here and must not be used after this point.
        interstitialAd.destroy();
        nativeAdLoader.destroy();
    }

    /**
     * Returns the same field as getViewModel; the interstitial listener calls it to refresh once
     * the ad is hidden.
     */
    public final ClassicViewModel requireViewModel() {
        return viewModel;
    }

    @NonNull @Override public ClassicViewModel getViewModel() {
        return viewModel;
    }

    @Override public void onResume() {
        super.onResume();
        // Each resume passes the activity's content view to the view model.
        viewModel.onViewClicked(requireActivity().findViewById(android.R.id.content));
        // Starts a new interstitial load on resume whenever none is ready.
        if (!interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

    @Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(view, Strings.text(""));
        super.onViewCreated(view, savedInstanceState);
        // Reads a drawable from the theme's appTintColor attribute and uses it as the overflow
        // icon; the TypedArray is recycled as soon as the drawable has been read.
        TypedArray typedArray = requireContext().obtainStyledAttributes(new int[] { R.attr.appTintColor });
        Preconditions2.checkNotNullExpressionValue(typedArray, Strings.text(""));
        @Nullable Drawable overflowIcon = typedArray.getDrawable(0);
        typedArray.recycle();
        MaterialToolbar toolbar = binding.toolbar;
        Preconditions2.checkNotNullExpressionValue(toolbar, Strings.text(""));
        toolbar.setOverflowIcon(overflowIcon);
        toolbar.inflateMenu(R.menu.menu_game);
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_music);
        Preconditions2.checkNotNullExpressionValue(menuItem, Strings.text(""));
        // The music item's check mark is set from the stored preference each time the view is
        // built, so it matches the value saved by setMusicOn.
        menuItem.setChecked(PreferenceStore.INSTANCE.isMusicOn());
        toolbar.setOnMenuItemClickListener(this);
        String title = viewModel.getRepository().getName();
        DrawerArrowDrawable drawable = new DrawerArrowDrawable(view.getContext());
        // Progress 1.0 draws the drawer icon fully as an arrow, and tapping it runs the activity's
        // back handling, if the fragment is still attached.
        drawable.setProgress(1.0F);
        drawable.setColor(Color.WHITE);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        // Two specific repository names are shown with string resources in place of the raw name;
        // any other name stays as set above.
        if (Preconditions2.areEqual(title, Strings.text(""))) {
            toolbar.setTitle(R.string.title_empty);
        } else if (Preconditions2.areEqual(title, Strings.text(""))) {
            toolbar.setTitle(2131951756);
        }
        Analytics.log(Analytics.INSTANCE, Strings.text("") + viewModel.getRepository().getName(), null, 2, null);
        // All four observers are bound to the view lifecycle, so they are removed with the view
        // and not added twice when the view is recreated. Null results are ignored. A non-null
        // result opens a confirm dialog that calls back into onConfirm or onCancel here.
        getViewModel().getResultEvents().observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                ConfirmDialogFragment.Companion.newInstance(this, result)
                        .show(requireFragmentManager(), Strings.text("b21"));
            }
        });
        getViewModel().getDialogEvents().observe(getViewLifecycleOwner(), new CallbackObserver<>(unit -> {
            Preconditions2.checkNotNullParameter(unit, Strings.text(""));
            GameDialogs.factory.create().show(requireFragmentManager(), Strings.text(""));
            return Unit.INSTANCE;
        }));
        getViewModel().getIntentEvents().observe(getViewLifecycleOwner(), new CallbackObserver<>(intent -> {
            Preconditions2.checkNotNullParameter(intent, Strings.text(""));
            // Each kind of view-model intent is started with its own request code, so the returned
            // results can be told apart from each other and from the settings request.
            startActivityForResult(intent, 19610);
            return Unit.INSTANCE;
        }));
        getViewModel().getActivityEvents().observe(getViewLifecycleOwner(), new CallbackObserver<>(intent -> {
            Preconditions2.checkNotNullParameter(intent, Strings.text(""));
            startActivityForResult(intent, 19611);
            return Unit.INSTANCE;
        }));
        Activity activity = requireActivity();
        Window window = activity.getWindow();
        Preconditions2.checkNotNullExpressionValue(window, Strings.text(""));
        Window window2 = activity.getWindow();
        Preconditions2.checkNotNullExpressionValue(window2, Strings.text(""));
        // The window's shared-element return transition is replaced by a clone of itself before a
        // listener is added, so the listener is attached to this window's own copy.
        window.setSharedElementReturnTransition(window2.getSharedElementReturnTransition().clone());
        Window window3 = activity.getWindow();
        Preconditions2.checkNotNullExpressionValue(window3, Strings.text(""));
        // When the return transition starts, the tile text is made transparent and stays that way
        // while the screen closes.
        window3.getSharedElementReturnTransition().addListener(new TransitionCallbacks.TransitionListener() {
            @Override public void onTransitionStart(@NonNull Transition transition) {
                GridTileLayout tileLayout = getTileLayout();
                if (tileLayout != null) {
                    tileLayout.setTextColor(Color.TRANSPARENT);
                }
            }
        });
        Window window4 = activity.getWindow();
        Preconditions2.checkNotNullExpressionValue(window4, Strings.text(""));
        // During the enter transition the tile text is transparent and turns white only when the
        // transition ends.
        window4.getSharedElementEnterTransition().addListener(new TransitionCallbacks.TransitionListener() {
            @Override public void onTransitionStart(@NonNull Transition transition) {
                GridTileLayout tileLayout = getTileLayout();
                if (tileLayout != null) {
                    tileLayout.setTextColor(Color.TRANSPARENT);
                }
            }

            @Override public void onTransitionEnd(@NonNull Transition transition) {
                GridTileLayout tileLayout = getTileLayout();
                if (tileLayout != null) {
                    tileLayout.setTextColor(Color.WHITE);
                }
            }
        });
        Window window5 = activity.getWindow();
        Preconditions2.checkNotNullExpressionValue(window5, Strings.text(""));
        // The new return transition plays the existing one together with a slide of the ad
        // container toward the bottom edge.
        Transition returnTransition = window5.getReturnTransition();
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.BOTTOM);
        Transition slideTransition = slide.addTarget(binding.container);
        Window window6 = activity.getWindow();
        Preconditions2.checkNotNullExpressionValue(window6, Strings.text(""));
        window6.setReturnTransition(new TransitionSet()
                .addTransition(returnTransition)
                .addTransition(slideTransition));
        // The activity's postponed enter transition is started only after the transition listeners
        // above are registered, so they see it begin.
        activity.startPostponedEnterTransition();
        binding.shareButton.setOnClickListener(v -> showInterstitialAd());
        boolean nativeAdEnabled = AdConfig.INSTANCE.getConfig().isEnabled(Strings.text(""));
        if (nativeAdEnabled) {
            // The refresh loop runs only when the native ad is enabled. It lives in the fragment's
            // lifecycle scope, so it is cancelled when the fragment is destroyed, not just its
            // view.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new AutoRefreshCoroutine(null));
        }
    }

    public final void loadNativeAd(CancellableContinuation<? super MaxNativeAdView> continuation) {
        // Each load fills a freshly built ad view. The listener attached below resumes the
        // continuation exactly once, with the loaded view or with an AdLoadException.
        this.nativeAdLoader.loadAd(createNativeAdView());
        // The same tracker records the request now and, through the listener, the load result and
        // any click.
        AdEventTracker tracker = new AdEventTracker(Strings.text(""), Strings.text(""));
        tracker.request(AdEventType.NATIVE_AD);
        this.nativeAdLoader.setNativeAdListener(new ClassicNativeAdListener(tracker, continuation));
    }

    /**
     * Suspending loop written as an explicit state machine. label 1 means it is suspended in
     * loadNativeAd, and label 2 means it is suspended in the 10 s delay. The fragment field of the
     * continuation carries the fragment across each suspension. It returns COROUTINE_SUSPENDED
     * while waiting and Unit once the loop stops.
     */
    public final Object autoRefreshNativeBanner(Continuation<? super Unit> continuation) {
        AutoRefreshContinuation continuationSuspended;
        reuse: {
            // When re-entered from AutoRefreshContinuation.invokeSuspend, the label carries the
            // sign bit. The bit is cleared and the same continuation is reused; for example, 1 |
            // MIN_VALUE becomes 1 again. Any other caller, such as AutoRefreshCoroutine on its
            // first call, gets a new continuation wrapping its own.
            if (continuation instanceof AutoRefreshContinuation) {
                continuationSuspended = (AutoRefreshContinuation) continuation;
                int flags = continuationSuspended.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    continuationSuspended.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            continuationSuspended = new AutoRefreshContinuation(continuation);
        }
        // On resume this holds the resumed value: the ad view after label 1, or the delay's result
        // after label 2.
        Object result = continuationSuspended.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int resumeLabel = continuationSuspended.label;
        ClassicFragment fragment;
        // 0: loading failed, 1: load the next ad, 2: show the loaded ad
        int step;
        // Resuming at label 2 means the delay ended, so the next ad is loaded. Resuming at label 1
        // means a load finished, so its view is shown, or step 0 is taken if an AdLoadException
        // surfaces. Label 0 is the first entry. Any other label throws.
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                if (resumeLabel != 2) {
                    throw new IllegalStateException(Strings.text(""));
                }
                fragment = (ClassicFragment) continuationSuspended.fragment;
                ResultHelper.abort(result);
                step = 1;
            } else {
                fragment = (ClassicFragment) continuationSuspended.fragment;
                try {
                    // declares that this block may throw AdLoadException
                    if (false) {
                        throw (AdLoadException) null;
                    }
                    ResultHelper.abort(result);
                    step = 2;
                } catch (AdLoadException e) {
                    step = 0;
                }
            }
        } else {
            ResultHelper.abort(result);
            fragment = this;
            step = 1;
        }
        while (true) {
            switch (step) {
                case 0:
                    break;
                case 1:
                    // The loop ends with Unit once the coroutine is no longer active or the
                    // fragment has no activity, so no ad is loaded into a detached screen.
                    if (JobKt.isActive(continuationSuspended.getContext()) && fragment.getActivity() != null) {
                        try {
                            // declares that this block may throw AdLoadException
                            if (false) {
                                throw (AdLoadException) null;
                            }
                            // Fragment and label are stored before suspending so that the
                            // re-entered call resumes at the show step.
                            continuationSuspended.fragment = fragment;
                            continuationSuspended.label = 1;
                            // The cancellable continuation wraps the intercepted continuation, so
                            // the listener's later resume is dispatched through the coroutine's
                            // dispatcher. getResult returns COROUTINE_SUSPENDED until the listener
                            // has resumed it.
                            CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(
                                    IntrinsicsKt.intercepted(continuationSuspended), 1);
                            cancellable.initCancellability();
                            fragment.loadNativeAd(cancellable);
                            result = cancellable.getResult();
                            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                DebugProbesKt.probeCoroutineSuspended(continuationSuspended);
                            }
                            // If the listener had already resumed, result already holds the ad
                            // view and the loop goes straight on to show it without suspending.
                            if (result == suspended) {
                                return suspended;
                            }
                            step = 2;
                            continue;
                        } catch (AdLoadException e) {
                            step = 0;
                            continue;
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    try {
                        // declares that this block may throw AdLoadException
                        if (false) {
                            throw (AdLoadException) null;
                        }
                        MaxNativeAdView adView = (MaxNativeAdView) result;
                        // A null view shows nothing, but the loop still waits 10 s before the next
                        // load.
                        if (adView == null) {
                            break;
                        }
                        ViewGroup optionsView = adView.getOptionsContentViewGroup();
                        // Only the first child of the ad-options container, if present, is resized
                        // to wrap its content in both directions.
                        View optionsChild = optionsView.getChildAt(0);
                        if (optionsChild != null) {
                            ViewGroup.LayoutParams layoutParams = optionsChild.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            optionsChild.setLayoutParams(layoutParams);
                        }
                        TextView advertiserTextView = adView.getAdvertiserTextView();
                        Preconditions2.checkNotNullExpressionValue(advertiserTextView, Strings.text(""));
                        CharSequence advertiser = advertiserTextView.getText();
                        // An empty or missing advertiser text is replaced by a string resource so
                        // the label is never blank.
                        if (advertiser == null || advertiser.length() == 0) {
                            adView.getAdvertiserTextView().setText(2131951957);
                        }
                        // Removing the previous banner first keeps exactly one ad in the
                        // container. The new one fills the container's width.
                        fragment.binding.container.removeAllViews();
                        fragment.binding.container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The impression is recorded only after the view has been added to the
                        // screen.
                        new AdEventTracker(Strings.text(""), Strings.text("")).impression(AdEventType.NATIVE_AD);
                        break;
                    } catch (AdLoadException e) {
                        step = 0;
                        continue;
                    }
            }
            // wait before loading the next banner, also after a failed load
            continuationSuspended.fragment = fragment;
            continuationSuspended.label = 2;
            // Waits 10000 ms, that is 10 s, between loads. With label 2 stored, a suspended delay
            // re-enters this method at the load step.
            if (DelayKt.delay(10000L, continuationSuspended) == suspended) {
                return suspended;
            }
            step = 1;
        }
    }

    /**
     * Each press logs the event. The interstitial is shown only when it is loaded and ads are
     * enabled; in that case the refresh waits until the ad is hidden. Otherwise a second event is
     * logged and the view model refreshes at once.
     */
    public final void showInterstitialAd() {
        Analytics.log(Analytics.INSTANCE, Strings.text(""), null, 2, null);
        boolean enabled = AdConfig.INSTANCE.getConfig().isEnabled(Strings.text(""));
        if (interstitialAd.isReady() && enabled) {
            interstitialAd.showAd();
            // The listener is set right after showAd and replaces any earlier one. Only onAdHidden
            // acts: it refreshes the view model 500 ms later on the main thread.
            interstitialAd.setListener(new MaxAdListener() {
                @Override public void onAdLoaded(MaxAd ad) {
                }

                @Override public void onAdDisplayed(MaxAd ad) {
                }

                @Override public void onAdHidden(MaxAd ad) {
                    handler.postDelayed(() -> requireViewModel().refresh(), 500);
                }

                @Override public void onAdClicked(MaxAd ad) {
                }

                @Override public void onAdLoadFailed(String adUnitId, MaxError error) {
                }

                @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }
            });
        } else {
            Analytics.log(Analytics.INSTANCE, Strings.text(""), null, 2, null);
            viewModel.refresh();
        }
        // Starts a new load whenever none is ready, so a later press can show one.
        if (!interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

    /**
     * Returns true for every item handled here except action_share, which starts its activity and
     * still returns false. Unknown ids return false.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
        Preconditions2.checkNotNullParameter(item, Strings.text(""));
        switch (item.getItemId()) {
            case R.id.action_settings:
                Intent settings = new Intent(getContext(), SettingsActivity.class);
                // Settings are opened for result with a request code of their own, distinct from
                // the two codes used by the view-model intents.
                startActivityForResult(settings, 19612);
                return true;
            case R.id.action_restart:
                viewModel.restart();
                return true;
            case R.id.action_screenshot:
                shareScreenshot();
                return true;
            case R.id.action_undo:
                viewModel.undo();
                return true;
            case R.id.action_solver:
                Dialogs.factory.create(this, viewModel.getRepository(), R.string.game_solver_title)
                        .show(requireFragmentManager(), Strings.text(""));
                Analytics.log(Analytics.INSTANCE, viewModel.getRepository().getName() + Strings.text(""), null, 2, null);
                return true;
            case R.id.action_share:
                Context context = requireContext();
                // The activity class comes from the repository, and the repository itself is
                // passed as an extra.
                Class solverClazz = viewModel.getRepository().getElementType();
                Intent play = new Intent(context, solverClazz);
                play.putExtra(Strings.text(""), viewModel.getRepository());
                startActivity(play);
                return false;
            case R.id.action_music:
                // The check state is flipped by hand, and the new value is passed to the view
                // model, which stores it with setMusicOn.
                boolean checked = !item.isChecked();
                item.setChecked(checked);
                viewModel.setMusicOn(checked);
                return true;
            case R.id.action_rate:
                PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                // After marking the hint as shown, the achievement is unlocked whenever the store
                // reports the flag as set. The Play Store is then opened and the event is logged.
                preferenceStore.markHintShown();
                if (preferenceStore.isHintShown()) {
                    AchievementUnlocker unlocker = AchievementUnlocker.INSTANCE;
                    FragmentActivity activity = requireActivity();
                    Preconditions2.checkNotNullExpressionValue(activity, Strings.text(""));
                    unlocker.unlock(activity, R.string.achievement_no_hints);
                }
                ShareHelper.openPlayStore(requireActivity());
                Analytics.log(Analytics.INSTANCE, viewModel.getRepository().getName() + Strings.text(""), null, 2, null);
                return true;
            default:
                return false;
        }
    }

    /**
     * Clears the tiles on screen before restarting. onConfirm reuses this method with the current
     * repository.
     */
    @Override public void onResult(@NonNull BoardRule repository) {
        Preconditions2.checkNotNullParameter(repository, Strings.text(""));
        binding.gridTileLayout.clearTiles();
        viewModel.restartIfNeeded(true);
    }

    public final boolean moveByKey(int keyCode) {
        // Keys are ignored, returning false so they are not consumed, when the repository is not
        // repeatable.
        if (!viewModel.getRepository().isRepeatable()) {
            return false;
        }
        switch (keyCode) {
            // Up, down, left and right on the D-pad map to NORTH, SOUTH, WEST and EAST. Any other
            // key returns false.
            case KeyEvent.KEYCODE_DPAD_UP:
                viewModel.tryMove(Direction.NORTH);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                viewModel.tryMove(Direction.SOUTH);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                viewModel.tryMove(Direction.WEST);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                viewModel.tryMove(Direction.EAST);
                return true;
            default:
                return false;
        }
    }

    @Override public void onConfirm() {
        onResult(viewModel.getRepository());
    }

    @Override public void onCancel() {
        // Cancelling the result dialog shares a screenshot instead of restarting.
        shareScreenshot();
    }

    /**
     * Captures the window's decor view. A null Uri logs a failure and shows a toast. Otherwise it
     * logs the capture time, for example 1350 − 1000 = 350 ms, then shares the image with the
     * game's elapsed time, using 0 when that value is unset.
     */
    public final void shareScreenshot() {
        long start = SystemClock.elapsedRealtime();
        Activity screenshotActivity = requireActivity();
        Preconditions2.checkNotNullExpressionValue(screenshotActivity, Strings.text(""));
        Window screenshotWindow = screenshotActivity.getWindow();
        Preconditions2.checkNotNullExpressionValue(screenshotWindow, Strings.text(""));
        View screenshotView = screenshotWindow.getDecorView();
        Preconditions2.checkNotNullExpressionValue(screenshotView, Strings.text(""));
        String gameSimpleName = viewModel.getRepository().getName();
        Uri bug = ShareHelper.captureScreenshotAndNotify(getActivity(), screenshotView, gameSimpleName);
        if (bug == null) {
            Analytics.log(Analytics.INSTANCE, viewModel.getRepository().getName() + Strings.text(""), null, 2, null);
            Toast.makeText(getActivity(), R.string.image_matrix_failed, Toast.LENGTH_SHORT).show();
        } else {
            long end = SystemClock.elapsedRealtime();
            final long time = end - start;
            Bundle params = new Bundle();
            params.putLong(Strings.text(""), time);
            Analytics.INSTANCE.logEvent(viewModel.getRepository().getName() + Strings.text(""), params);
            Long elapsed = viewModel.getElapsedTime().getValue();
            ShareHelper.shareBugReport(requireActivity(), bug,
                    elapsed != null ? elapsed : 0L,
                    viewModel.getRepository().getName());
        }
    }

    /**
     * Maps the ids in classic_native_ad to the ad's title, body, advertiser, icon, options and
     * call-to-action slots. Each call builds a new view, so every load gets its own.
     */
    public final MaxNativeAdView createNativeAdView() {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.classic_native_ad)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setIconImageViewId(R.id.ad_icon)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        Preconditions2.checkNotNullExpressionValue(binder, Strings.text(""));
        return new MaxNativeAdView(binder, requireActivity());
    }

    /**
     * A null cache is skipped. Called from onDestroyView, so the cache is emptied each time the
     * view goes away.
     */
    @Override public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @DebugMetadata(c = "com.vallavio.game.twentyfortyenght.app.ClassicFragment", f = "ClassicFragment.kt", l = { 392, 191 }, m = "autoRefreshNativeBanner")
    final class AutoRefreshContinuation extends ContinuationImpl {
        public Object fragment;
        public Object result;
        public int label;

        public AutoRefreshContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return ClassicFragment.this.autoRefreshNativeBanner(this);
        }
    }

    @DebugMetadata(c = "com.vallavio.game.twentyfortyenght.app.ClassicFragment$onViewCreated$8", f = "ClassicFragment.kt", l = { 165, 166 }, m = "invokeSuspend")
    final class AutoRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object savedScope;
        public int label;
        public CoroutineScope p$;

        public AutoRefreshCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            Preconditions2.checkNotNullParameter(continuation, Strings.text(""));
            AutoRefreshCoroutine coroutine = new AutoRefreshCoroutine(continuation);
            coroutine.p$ = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }

        // waits 50 ms, then keeps the native banner refreshed
        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = this.label;
            CoroutineScope resultSupplier;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        throw new IllegalStateException(Strings.text(""));
                    }
                    ResultHelper.abort(result);
                    return Unit.INSTANCE;
                }
                resultSupplier = (CoroutineScope) this.savedScope;
                ResultHelper.abort(result);
            } else {
                ResultHelper.abort(result);
                resultSupplier = this.p$;
                this.savedScope = resultSupplier;
                this.label = 1;
                if (DelayKt.delay(50L, this) == suspended) {
                    return suspended;
                }
            }
            this.savedScope = resultSupplier;
            this.label = 2;
            if (ClassicFragment.this.autoRefreshNativeBanner(this) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            return ((AutoRefreshCoroutine) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
