/*
 * Runs one challenge game screen: it fills the toolbar, builds one score cell per score item of
 * the current level, and keeps those cells, the moves-left title and the busy state in step with
 * LiveData from the challenge view model. Around the game it drives three ads: a rewarded ad that
 * adds a reward of one when watched, an interstitial kept on the shared AdViewModel so it is built
 * once, and a native banner refreshed every ten seconds by a coroutine. onCreate sets up ad
 * listeners and starts loads, onCreateView inflates the binding and caches the title view, and
 * onViewCreated needs both the binding and the view model in place. When the view model reports
 * the busy state ending, the fragment offers the rewarded ad in a dialog before clearing the
 * loading flag.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

/**
 * The view model and ad holder fields must be assigned before onCreate runs, because every read of
 * them goes through a null check that throws.
 */
public final class ChallengePlayFragment extends BaseFragment<ChallengeViewModel> {

    /**
     * Read through getViewModel and requireViewModel, which both return this same field or throw
     * when it is null.
     */
    public ChallengeViewModel viewModel;

    /**
     * Shared holder for the interstitial ad, the loading flag and the event stream; onCreate
     * builds an interstitial only when this holder has none yet.
     */
    public AdViewModel adManager;

    /**
     * Maps a tile value to the TextView showing its count; keys are the values of the level's
     * score items, and the score-text observer updates only these keys.
     */
    public SparseArray<TextView> scoreViews;

    public BaseGameBinding binding;

    /**
     * Cached in onCreateView so the moves-left observer can set its text without going through the
     * binding.
     */
    public TextView titleView;

    public final AdEventTracker interstitialTracker = new AdEventTracker(Strings.decode(""), Strings.decode(""));

    public final AdEventTracker rewardedTracker = new AdEventTracker(Strings.decode(""), Strings.decode(""));

    /**
     * Built on the first getRewardedAd call by RewardedAdInitializer, which needs an attached
     * activity; onCreate makes that first call.
     */
    public final Lazy rewardedAdLazy = LazyKt.lazy(new RewardedAdInitializer());

    /**
     * Created on the first loadNativeAd call and reused by every later load; onDestroy releases
     * it.
     */
    public MaxNativeAdLoader nativeAdLoader;

    public HashMap cache;

    /**
     * Holds the helpers that create, tag, find and add this fragment.
     */
    public static final Factory factory;

    static {
        Strings.decode("");
        factory = new Factory(null);
    }

    @Override
    public ChallengeViewModel getViewModel() {
        ChallengeViewModel challengeViewModel = this.viewModel;
        if (challengeViewModel == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        return challengeViewModel;
    }

    /**
     * Runs before any view exists, so it only wires ad listeners and starts ad loads; all view
     * work waits for onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setEnterTransition(TransitionInflater.from(getContext()).inflateTransition(2132148224));
        setAllowEnterTransitionOverlap(false);
        // The 3 is only the starting capacity; onViewCreated adds one entry per score item,
        // however many the level has.
        this.scoreViews = new SparseArray<>(3);
        // The listener is set before the first loadAd below, so the load callbacks of that first
        // load reach the tracker.
        getRewardedAd().setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdClicked(MaxAd maxAd) {
                ChallengePlayFragment.this.rewardedTracker.trackClick(AdEventType.REWARDED);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Preconditions2.checkParameterIsNotNull(maxError, Strings.decode(""));
                ChallengePlayFragment.this.rewardedTracker.trackDisplayFailed(AdEventType.REWARDED, maxError.getCode() + Strings.decode("") + maxError.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                ChallengePlayFragment.this.rewardedTracker.trackDisplayed(AdEventType.REWARDED);
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // Reloading as soon as the ad closes keeps a rewarded ad ready for the next time
                // the busy state ends.
                ChallengePlayFragment.this.getRewardedAd().loadAd();
            }

            @Override
            public void onAdLoadFailed(String str, MaxError maxError) {
                Preconditions2.checkParameterIsNotNull(maxError, Strings.decode(""));
                ChallengePlayFragment.this.rewardedTracker.trackLoadFailed(AdEventType.REWARDED, maxError.getCode() + Strings.decode("") + maxError.getMessage());
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                ChallengePlayFragment.this.rewardedTracker.trackLoaded(AdEventType.REWARDED);
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                ChallengePlayFragment.this.rewardedTracker.trackRewarded(AdEventType.REWARDED);
                // Each earned reward adds one to the view model's reward count; this is the only
                // place in the fragment that grants a reward.
                ChallengePlayFragment.this.requireViewModel().addReward(1);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
            }
        });
        getRewardedAd().loadAd();
        this.rewardedTracker.trackLoadStart(AdEventType.REWARDED);
        Object enterTransition = getEnterTransition();
        // The enter transition may be unset or of another type; the conditional cast turns both
        // cases into null, so the start callback is attached only to a real Transition.
        Transition transition = (Transition) (!(enterTransition instanceof Transition) ? null : enterTransition);
        if (transition != null) {
            // When the transition starts, TransitionCallback emits an event on the AdViewModel's
            // event stream.
            ViewUtils.runOnTransitionStart(transition, new TransitionCallback());
        }
        AdViewModel adViewModel = this.adManager;
        if (adViewModel == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        // The interstitial is built once per AdViewModel; a later fragment finds it stored and
        // only reloads it in onViewCreated when it is not ready.
        if (adViewModel.getInterstitialAd() == null) {
            final MaxInterstitialAd ad = new MaxInterstitialAd(Strings.decode(""), requireActivity());
            ad.setListener(new MaxAdListener() {
                @Override
                public void onAdClicked(MaxAd maxAd) {
                    ChallengePlayFragment.this.interstitialTracker.trackClick(AdEventType.INTERSTITIAL);
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    Preconditions2.checkParameterIsNotNull(maxError, Strings.decode(""));
                    ChallengePlayFragment.this.interstitialTracker.trackDisplayFailed(AdEventType.INTERSTITIAL, maxError.getCode() + Strings.decode("") + maxError.getMessage());
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    ChallengePlayFragment.this.interstitialTracker.trackDisplayed(AdEventType.INTERSTITIAL);
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    // The listener captures the ad itself, so a closed interstitial reloads
                    // without going through the AdViewModel.
                    ad.loadAd();
                }

                @Override
                public void onAdLoadFailed(String str, MaxError maxError) {
                    Preconditions2.checkParameterIsNotNull(maxError, Strings.decode(""));
                    ChallengePlayFragment.this.interstitialTracker.trackLoadFailed(AdEventType.INTERSTITIAL, maxError.getCode() + Strings.decode("") + maxError.getMessage());
                }

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    ChallengePlayFragment.this.interstitialTracker.trackLoaded(AdEventType.INTERSTITIAL);
                }
            });
            ad.loadAd();
            this.interstitialTracker.trackLoadStart(AdEventType.INTERSTITIAL);
            AdViewModel adViewModel2 = this.adManager;
            if (adViewModel2 == null) {
                Preconditions2.fail(Strings.decode(""));
                throw null;
            }
            // Stored only after its listener is set and its first load has started, so any later
            // reader gets a fully wired ad.
            adViewModel2.setInterstitial(ad);
        }
    }

    /**
     * Inflates the game layout, hands the board to the base class through bindTileLayout, and
     * caches titleView. The binding must be set here because onViewCreated and the banner loop
     * both read it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Preconditions2.checkParameterIsNotNull(layoutInflater, Strings.decode(""));
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        BaseGameBinding inflate = BaseGameBinding.inflate(layoutInflater, viewGroup, false);
        Preconditions2.checkExpressionValueIsNotNull(inflate, Strings.decode(""));
        this.binding = inflate;
        if (inflate == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        bindTileLayout(inflate.board);
        BaseGameBinding baseGameBinding = this.binding;
        if (baseGameBinding == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        TextView textView = baseGameBinding.titleView;
        Preconditions2.checkExpressionValueIsNotNull(textView, Strings.decode(""));
        this.titleView = textView;
        ViewDataBinding baseGameBinding2 = this.binding;
        if (baseGameBinding2 == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        return baseGameBinding2.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions2.checkParameterIsNotNull(view, Strings.decode(""));
        super.onViewCreated(view, savedInstanceState);
        BaseGameBinding baseGameBinding = this.binding;
        if (baseGameBinding == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        MaterialToolbar materialToolbar = baseGameBinding.toolbar;
        // Progress 1.0 draws the drawer drawable fully turned into a back arrow; colour -1 is the
        // int 0xFFFFFFFF, opaque white.
        DrawerArrowDrawable backArrowDrawable = new DrawerArrowDrawable(view.getContext());
        backArrowDrawable.setProgress(1.0f);
        backArrowDrawable.setColor(-1);
        Unit unit = Unit.INSTANCE;
        materialToolbar.setNavigationIcon(backArrowDrawable);
        // The title is a string resource, a space, then the challenge name from the view model.
        StringBuilder sb = new StringBuilder();
        sb.append(getString(2131951684));
        sb.append(' ');
        ChallengeViewModel challengeViewModel = this.viewModel;
        if (challengeViewModel == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        sb.append(challengeViewModel.getName());
        materialToolbar.setTitle(sb.toString());
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ComponentActivity activity = ChallengePlayFragment.this.getActivity();
                if (activity != null) {
                    // Back navigation goes through the activity's back handling; nothing happens
                    // once the fragment is detached and getActivity returns null.
                    activity.onBackPressed();
                }
            }
        });
        // Group 0, item id 1 and order 0; id 1 is the id MenuClickListener matches to open the
        // settings screen.
        MenuItem item = materialToolbar.getMenu().add(0, 1, 0, 2131951940);
        item.setIcon(2131230952);
        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the icon sits in the toolbar when it
        // fits and falls into the overflow menu otherwise.
        item.setShowAsAction(1);
        materialToolbar.setOnMenuItemClickListener(new MenuClickListener(materialToolbar, this, view));
        ViewGroup viewGroup = (ViewGroup) view.findViewById(2131427376);
        ChallengeViewModel challengeViewModel2 = this.viewModel;
        if (challengeViewModel2 == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        List list = challengeViewModel2.getBoard().getLevelInfo().getScoreItems();
        LayoutInflater from = LayoutInflater.from(view.getContext());
        int size = list.size();
        // One score cell per item of the level's score list; an empty list adds no cells and no
        // spacers.
        for (int i = 0; i < size; i++) {
            // A spacer goes before every cell but the first, so 3 items add 2 spacers.
            if (i > 0) {
                Space space = new Space(view.getContext());
                int dimensionPixelSize = getResources().getDimensionPixelSize(2131165287);
                BaseGameBinding baseGameBinding2 = this.binding;
                if (baseGameBinding2 == null) {
                    Preconditions2.fail(Strings.decode(""));
                    throw null;
                }
                // The spacer is a fixed dimension wide and 1 pixel high, so it only adds
                // horizontal gap.
                baseGameBinding2.scoresContainer.addView(space, dimensionPixelSize, 1);
            }
            View inflate = from.inflate(2131624013, viewGroup, false);
            if (inflate == null) {
                throw new NullPointerException(Strings.decode(""));
            }
            ViewGroup viewGroup2 = (ViewGroup) inflate;
            TextView textView = (TextView) viewGroup2.findViewById(2131427929);
            // The item's value is the number drawn in the coloured circle and is also the key used
            // for its count view.
            int value = ((ScoreEntry) list.get(i)).getValue();
            Preconditions2.checkExpressionValueIsNotNull(textView, Strings.decode(""));
            textView.setText(String.valueOf(value));
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            GameViewModel gameViewModel = this.viewModel;
            if (gameViewModel == null) {
                Preconditions2.fail(Strings.decode(""));
                throw null;
            }
            BoardRule repository = gameViewModel.getRepository();
            // Which rule supplies the colour resource depends on
            // PreferenceStore.migrateLegacyPrefs(); both return a resource id that is resolved
            // against the current context on the next line.
            int colorRes = PreferenceStore.migrateLegacyPrefs() ? repository.getScoreAt(value) : repository.getValueAt(value);
            int resolveColor = ColorUtilsKt.resolveColor(requireContext(), colorRes);
            Paint paint = shapeDrawable.getPaint();
            Preconditions2.checkExpressionValueIsNotNull(paint, Strings.decode(""));
            paint.setColor(resolveColor);
            textView.setBackground(shapeDrawable);
            TextView textView2 = (TextView) viewGroup2.findViewById(2131427930);
            Preconditions2.checkExpressionValueIsNotNull(textView2, Strings.decode(""));
            // The count view shows a fixed prefix followed by the item's starting count; the
            // score-text observer overwrites it later.
            textView2.setText(TextUtils.concat(Strings.decode(""), String.valueOf(((ScoreEntry) list.get(i)).getCount())));
            SparseArray<TextView> sparseArray = this.scoreViews;
            if (sparseArray == null) {
                Preconditions2.fail(Strings.decode(""));
                throw null;
            }
            // Keyed by value, so if two items share a value the later count view replaces the
            // earlier one in the map, and only the later one is updated.
            sparseArray.put(value, textView2);
            viewGroup.addView(viewGroup2);
        }
        Activity requireActivity = requireActivity();
        Preconditions2.checkExpressionValueIsNotNull(requireActivity, Strings.decode(""));
        Window window = requireActivity.getWindow();
        Preconditions2.checkExpressionValueIsNotNull(window, Strings.decode(""));
        // The status bar takes the theme's colorPrimaryDark as read from this view; the remaining
        // arguments are the helper's defaults.
        window.setStatusBarColor(ViewUtils.getViewThemeColor$default(view, com.applovin.sdk.R.attr.colorPrimaryDark, 0, 2, null));
        ChallengeViewModel challengeViewModel4 = this.viewModel;
        if (challengeViewModel4 == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        // Walks the map, not the incoming array, so values not in the map are ignored; a mapped
        // value missing from the array gets null text and shows empty.
        challengeViewModel4.getScoreTexts().observe(getViewLifecycleOwner(), new Observer<SparseArray<String>>() {
            @Override
            public final void onChanged(SparseArray<String> sparseArray) {
                SparseArray<TextView> sparseArray2 = ChallengePlayFragment.this.scoreViews;
                if (sparseArray2 == null) {
                    Preconditions2.fail(Strings.decode(""));
                    throw null;
                }
                int size = sparseArray2.size();
                for (int i = 0; i < size; i++) {
                    SparseArray<TextView> scoreViews = ChallengePlayFragment.this.scoreViews;
                    if (scoreViews == null) {
                        Preconditions2.fail(Strings.decode(""));
                        throw null;
                    }
                    int keyAt = scoreViews.keyAt(i);
                    Preconditions2.checkNotNull(sparseArray);
                    String str = sparseArray.get(keyAt);
                    SparseArray<TextView> scoreViews2 = ChallengePlayFragment.this.scoreViews;
                    if (scoreViews2 == null) {
                        Preconditions2.fail(Strings.decode(""));
                        throw null;
                    }
                    TextView textView = (TextView) scoreViews2.get(keyAt);
                    Preconditions2.checkExpressionValueIsNotNull(textView, Strings.decode(""));
                    textView.setText(str);
                }
            }
        });
        ChallengeViewModel challengeViewModel5 = this.viewModel;
        if (challengeViewModel5 == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        challengeViewModel5.getMovesLeft().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer num) {
                // The moves-left count is formatted into a string resource and shown as the title.
                String string = ChallengePlayFragment.this.getString(2131951924, num);
                Preconditions2.checkExpressionValueIsNotNull(string, Strings.decode(""));
                TextView titleView = ChallengePlayFragment.this.titleView;
                if (titleView == null) {
                    Preconditions2.fail(Strings.decode(""));
                    throw null;
                }
                titleView.setText(string);
            }
        });
        ChallengeViewModel challengeViewModel6 = this.viewModel;
        if (challengeViewModel6 == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        challengeViewModel6.getBusyState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean bool) {
                // A null value is ignored; true enters busy mode, and false offers the rewarded
                // ad, where showRewardDialog itself ends busy mode when no ad is shown or the user
                // cancels.
                if (bool == null) {
                    return;
                }
                if (bool) {
                    ChallengePlayFragment.this.setBusy(true);
                } else {
                    ChallengePlayFragment.this.showRewardDialog();
                }
            }
        });
        GameViewModel gameViewModel2 = this.viewModel;
        if (gameViewModel2 == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        gameViewModel2.getResultBundle().observe(getViewLifecycleOwner(), new Observer<Bundle>() {
            @Override
            public final void onChanged(Bundle bundle) {
                // Any non-null result bundle ends busy mode; a null one is ignored.
                if (bundle != null) {
                    ChallengePlayFragment.this.setBusy(false);
                }
            }
        });
        FragmentActivity hostActivity = requireActivity();
        if (hostActivity == null) {
            throw new NullPointerException(Strings.decode(""));
        }
        ((ChallengeActivity) hostActivity).loadNativeAd();
        AdViewModel adViewModel = this.adManager;
        if (adViewModel == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        MaxInterstitialAd interstitialAd = adViewModel.getInterstitialAd();
        // An existing interstitial is reloaded only when it is not ready, so a ready ad is kept
        // for display.
        if (interstitialAd != null && !interstitialAd.isReady()) {
            interstitialAd.loadAd();
            this.interstitialTracker.trackLoadStart(AdEventType.INTERSTITIAL);
        }
        MaxRewardedAd rewardedAd = getRewardedAd();
        // The same rule applies to the rewarded ad, whose first load started in onCreate.
        if (!rewardedAd.isReady()) {
            rewardedAd.loadAd();
            this.rewardedTracker.trackLoadStart(AdEventType.REWARDED);
        }
        // The banner loop starts only when the decoded config key is enabled. It runs in the
        // fragment's lifecycle scope, so it is cancelled with that scope.
        if (AdConfig.INSTANCE.getConfig().isEnabled(Strings.decode(""))) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnViewCreatedContinuation(null));
        }
    }

    /**
     * Coroutine body for the banner loop, kept as a label-driven state machine. Label 0 starts a
     * 50 ms delay, label 1 resumes after that delay and calls autoRefreshNativeBanner, and label 2
     * resumes when that call finishes.
     */
    @DebugMetadata(c = "com.vallavio.game.twentyfortyenght.app.challenge.ChallengePlayFragment$onViewCreated$8", f = "ChallengePlayFragment.kt", l = {266, 267}, m = "invokeSuspend")
    final class OnViewCreatedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        // Holds the coroutine scope across each suspension point.
        public Object L$0;
        public int label;
        public CoroutineScope scope;

        public OnViewCreatedContinuation(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Preconditions2.checkParameterIsNotNull(continuation, Strings.decode(""));
            OnViewCreatedContinuation created = new OnViewCreatedContinuation(continuation);
            created.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) created;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Builds a fresh instance and starts it at label 0 with Unit as the first resume
            // value.
            return ((OnViewCreatedContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int label = this.label;
            CoroutineScope currentScope;
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        // Any label other than 0, 1 or 2 means the body was resumed at a point it
                        // never set.
                        throw new IllegalStateException(Strings.decode(""));
                    }
                    CoroutineScope savedScope = (CoroutineScope) this.L$0;
                    ResultKt.throwOnFailure(obj);
                    return Unit.INSTANCE;
                }
                currentScope = (CoroutineScope) this.L$0;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                currentScope = this.scope;
                this.L$0 = currentScope;
                // The label is set before delay, so a resume after the 50 ms wait re-enters below
                // at label 1.
                this.label = 1;
                if (DelayKt.delay(50L, this) == coroutineSuspended) {
                    // Returning the suspension marker hands control back to the dispatcher until
                    // the delay ends.
                    return coroutineSuspended;
                }
            }
            ChallengePlayFragment challengePlayFragment = ChallengePlayFragment.this;
            this.L$0 = currentScope;
            // Label 2 means the only remaining step is returning Unit once the banner loop ends.
            this.label = 2;
            if (challengePlayFragment.autoRefreshNativeBanner(this) == coroutineSuspended) {
                return coroutineSuspended;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Stateless helpers. findFragment and addTo use the same tag, so a fragment added by addTo can
     * later be found by findFragment.
     */
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Fragment findFragment(FragmentManager fragmentManager) {
            Preconditions2.checkParameterIsNotNull(fragmentManager, Strings.decode(""));
            return fragmentManager.findFragmentByTag(Strings.decode("d15"));
        }

        /**
         * Builds a new fragment with the given arguments, applies the same enter transition
         * settings that onCreate uses, and adds it to the container with id i.
         */
        public final void addTo(Context context, int i, FragmentManager fragmentManager, Bundle bundle) {
            Preconditions2.checkParameterIsNotNull(context, Strings.decode(""));
            Preconditions2.checkParameterIsNotNull(fragmentManager, Strings.decode(""));
            Preconditions2.checkParameterIsNotNull(bundle, Strings.decode(""));
            Fragment fragment = new ChallengePlayFragment();
            fragment.setArguments(bundle);
            fragment.setEnterTransition(TransitionInflater.from(context).inflateTransition(2132148224));
            fragment.setAllowEnterTransitionOverlap(false);
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            Preconditions2.checkExpressionValueIsNotNull(beginTransaction, Strings.decode(""));
            // add keeps any fragment already in the container, so calling this twice leaves two
            // fragments under the same tag.
            beginTransaction.add(i, fragment, Strings.decode("d15"));
            // commit schedules the transaction, so findFragment called right after may not see the
            // new fragment yet.
            beginTransaction.commit();
        }

        /**
         * Wraps the request parameters as a parcelable under a fixed key, ready to pass to addTo.
         */
        public final Bundle createArgs(AdRequestParams adRequestParams) {
            Preconditions2.checkParameterIsNotNull(adRequestParams, Strings.decode(""));
            Bundle bundle = new Bundle();
            bundle.putParcelable(Strings.decode(""), adRequestParams);
            return bundle;
        }
    }

    public final ChallengeViewModel requireViewModel() {
        ChallengeViewModel challengeViewModel = this.viewModel;
        if (challengeViewModel == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        return challengeViewModel;
    }

    /**
     * Whatever the flag, it clears the root view's touch listener and posts saveGame to run after
     * the current message; only the AdViewModel loading flag takes the argument.
     */
    public final void setBusy(boolean busy) {
        View view = getView();
        // Without a view, neither view step runs, but the loading flag is still set below.
        if (view != null) {
            view.setOnTouchListener(null);
        }
        View view2 = getView();
        if (view2 != null) {
            view2.post(new Runnable() {
                @Override
                public final void run() {
                    ChallengePlayFragment.this.requireViewModel().saveGame();
                }
            });
        }
        AdViewModel adViewModel = this.adManager;
        if (adViewModel == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        adViewModel.setLoading(busy);
    }

    /**
     * Runs when the enter transition starts and emits a fresh Unit event on the AdViewModel's
     * event stream.
     */
    final class TransitionCallback extends Lambda implements Function0 {
        public TransitionCallback() {
            super(0);
        }

        public final void emitEvent() {
            ChallengePlayFragment.this.getAdManager().getEvents().emit(new Event<>(Unit.INSTANCE));
        }

        @Override
        public Object invoke() {
            emitEvent();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache when the view goes away; the fragment object itself may live on.
        clearCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader exists only if loadNativeAd ran at least once.
        if (this.nativeAdLoader != null) {
            this.nativeAdLoader.destroy();
        }
    }

    /**
     * Builds a fresh native ad view from a layout and the ids of its title, body, advertiser,
     * icon, options area and call-to-action; each load renders into a new view.
     */
    public final MaxNativeAdView createNativeAdView() {
        MaxNativeAdViewBinder build = new MaxNativeAdViewBinder.Builder(2131624017).setTitleTextViewId(2131427420)
                .setBodyTextViewId(2131427412).setAdvertiserTextViewId(2131427410)
                .setIconImageViewId(com.vallavio.material.game.play2048.R.id.ad_icon)
                .setOptionsContentViewGroupId(2131427426).setCallToActionButtonId(2131427413).build();
        Preconditions2.checkExpressionValueIsNotNull(build, Strings.decode(""));
        return new MaxNativeAdView(build, requireActivity());
    }

    public final MaxRewardedAd getRewardedAd() {
        return (MaxRewardedAd) this.rewardedAdLazy.getValue();
    }

    /**
     * Suspending banner loop. While the coroutine is active and the fragment is attached, it loads
     * a native ad, shows it in adContainer, waits 10 s and repeats. A failed load or a null view
     * skips the showing but still waits 10 s. The loop returns only once the job is inactive or
     * the activity is gone. Its state across suspensions lives in AutoRefreshContinuation.
     */
    public final Object autoRefreshNativeBanner(Continuation<? super Unit> continuation) {
        AutoRefreshContinuation autoRefreshContinuation;
        resume: {
            if ((Object) continuation instanceof AutoRefreshContinuation) {
                autoRefreshContinuation = (AutoRefreshContinuation) (Object) continuation;
                int pending = autoRefreshContinuation.label;
                // A frame of this class with the top bit of label set was resumed through
                // invokeSuspend. Example: label 1 becomes 0x80000001, and subtracting
                // Integer.MIN_VALUE gives 1 back, so the same frame is reused.
                if ((pending & 0x80000000) != 0) {
                    autoRefreshContinuation.label = pending - Integer.MIN_VALUE;
                    break resume;
                }
            }
            // Any other continuation belongs to the caller, so a new frame wraps it and starts at
            // label 0.
            autoRefreshContinuation = new AutoRefreshContinuation(continuation);
        }
        Object result = autoRefreshContinuation.result;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = autoRefreshContinuation.label;
        ChallengePlayFragment fragment;
        AdLoadException error;
        // 0: the load failed, 1: load the next ad, 2: show the loaded ad
        int step;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(Strings.decode(""));
                }
                fragment = (ChallengePlayFragment) autoRefreshContinuation.L$0;
                ResultKt.throwOnFailure(result);
                step = 1;
            } else {
                fragment = (ChallengePlayFragment) autoRefreshContinuation.L$0;
                try {
                    if (false) {
                        throw (AdLoadException) null;
                    }
                    // Rethrows the AdLoadException that AdLoadListener stored as a failure; a
                    // loaded view instead continues to the show step with result holding the view.
                    ResultKt.throwOnFailure(result);
                    step = 2;
                } catch (AdLoadException e) {
                    error = e;
                    step = 0;
                }
            }
        } else {
            ResultKt.throwOnFailure(result);
            fragment = this;
            step = 1;
        }
        while (true) {
            switch (step) {
                case 0:
                    break;
                case 1:
                    // Checked before every load, so a cancelled job or a detached fragment ends
                    // the loop with Unit instead of loading again.
                    if (JobKt.isActive(autoRefreshContinuation.getContext()) && fragment.getActivity() != null) {
                        try {
                            if (false) {
                                throw (AdLoadException) null;
                            }
                            // The fragment and label 1 are saved before loadNativeAd, so a later
                            // resume comes back to the load-result branch above.
                            autoRefreshContinuation.L$0 = fragment;
                            autoRefreshContinuation.label = 1;
                            CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(autoRefreshContinuation), 1);
                            // Ties the continuation to the job, so cancelling the scope cancels
                            // the wait for the ad.
                            cancellableContinuationImpl.initCancellability();
                            // Starts the load and installs an AdLoadListener that resumes this
                            // continuation with the view or the failure.
                            fragment.loadNativeAd(cancellableContinuationImpl);
                            // Returns the marker if the ad has not arrived yet. Otherwise it
                            // returns the view, or throws the stored AdLoadException, which the
                            // catch below turns into step 0.
                            result = cancellableContinuationImpl.getResult();
                            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                DebugProbesKt.probeCoroutineSuspended(autoRefreshContinuation);
                            }
                            if (result == coroutineSuspended) {
                                // Suspends here; the listener's later resume re-enters through
                                // invokeSuspend at label 1.
                                return coroutineSuspended;
                            }
                            step = 2;
                            continue;
                        } catch (AdLoadException e) {
                            error = e;
                            step = 0;
                            continue;
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    show: {
                        try {
                            if (false) {
                                throw (AdLoadException) null;
                            }
                            MaxNativeAdView maxNativeAdView = (MaxNativeAdView) result;
                            // A null view skips the showing and goes straight to the 10 s wait.
                            if (maxNativeAdView == null) {
                                break;
                            }
                            ViewGroup optionsContentViewGroup = maxNativeAdView.getOptionsContentViewGroup();
                            int emptyText = 0;
                            View childAt = optionsContentViewGroup.getChildAt(0);
                            if (childAt != null) {
                                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                                if (layoutParams == null) {
                                    throw new NullPointerException(Strings.decode(""));
                                }
                                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the first child of
                                // the options area takes its own size in both directions.
                                layoutParams.width = -2;
                                layoutParams.height = -2;
                                childAt.setLayoutParams(layoutParams);
                            }
                            TextView advertiserTextView = maxNativeAdView.getAdvertiserTextView();
                            Preconditions2.checkExpressionValueIsNotNull(advertiserTextView, Strings.decode(""));
                            CharSequence text = advertiserTextView.getText();
                            // An empty or missing advertiser text is replaced by a string
                            // resource, so the line is never blank.
                            if (text == null || text.length() == 0) {
                                emptyText = 1;
                            }
                            if (emptyText != 0) {
                                maxNativeAdView.getAdvertiserTextView().setText(2131951957);
                            }
                            BaseGameBinding baseGameBinding = fragment.binding;
                            if (baseGameBinding != null) {
                                // The previous banner is removed first, so the container holds
                                // only the newest ad.
                                baseGameBinding.adContainer.removeAllViews();
                                BaseGameBinding baseGameBinding2 = fragment.binding;
                                if (baseGameBinding2 != null) {
                                    // Added at width -1, MATCH_PARENT, and height -2,
                                    // WRAP_CONTENT, so the banner spans the container and takes
                                    // its own height.
                                    baseGameBinding2.adContainer.addView(maxNativeAdView, -1, -2);
                                    new AdEventTracker(Strings.decode(""),
                                            Strings.decode("")).trackDisplayed(AdEventType.NATIVE);
                                    break;
                                }
                                // The binding is still unset, so the check throws instead of
                                // showing the ad.
                                Preconditions2.fail(Strings.decode(""));
                                break show;
                            }
                            Preconditions2.fail(Strings.decode(""));
                        } catch (AdLoadException e) {
                            error = e;
                            step = 0;
                            continue;
                        }
                        throw null;
                    }
                    throw null;
            }
            // Every path reaches this point, whether the ad was shown, the view was null or the
            // load failed. It saves the fragment, marks label 2 and waits 10 000 ms before the
            // next load.
            autoRefreshContinuation.L$0 = fragment;
            autoRefreshContinuation.label = 2;
            if (DelayKt.delay(10000L, autoRefreshContinuation) == coroutineSuspended) {
                return coroutineSuspended;
            }
            step = 1;
        }
    }

    /**
     * Offers the rewarded ad only when it is ready and the decoded config key is enabled;
     * otherwise busy mode ends at once.
     */
    public final void showRewardDialog() {
        boolean isEnabled = AdConfig.INSTANCE.getConfig().isEnabled(Strings.decode(""));
        MaxRewardedAd rewardedAd = getRewardedAd();
        Preconditions2.checkExpressionValueIsNotNull(rewardedAd, Strings.decode(""));
        if (rewardedAd.isReady() && isEnabled) {
            // The dialog cannot be dismissed, so the user must choose. Cancel ends busy mode, and
            // OK shows the ad, after which onUserRewarded adds the reward and onAdHidden reloads.
            new MaterialAlertDialogBuilder(requireContext()).setTitle(android.R.string.dialog_alert_title).setCancelable(false)
                    .setMessage(getString(2131951851))
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    ChallengePlayFragment.this.setBusy(false);
                }
            }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    ChallengePlayFragment.this.getRewardedAd().showAd();
                }
            }).show();
        } else {
            setBusy(false);
        }
    }

    /**
     * Frame for autoRefreshNativeBanner: L$0 keeps the fragment, label keeps the resume point, and
     * result keeps the value passed on resume. invokeSuspend stores that value and sets the top
     * bit of label, so the method reuses this frame instead of wrapping it again.
     */
    @DebugMetadata(c = "com.vallavio.game.twentyfortyenght.app.challenge.ChallengePlayFragment", f = "ChallengePlayFragment.kt", l = {390, 292}, m = "autoRefreshNativeBanner")
    public final class AutoRefreshContinuation extends ContinuationImpl {
        public Object L$0;
        public int label;
        public Object result;

        public AutoRefreshContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return ChallengePlayFragment.this.autoRefreshNativeBanner(this);
        }
    }

    public final AdViewModel getAdManager() {
        AdViewModel adViewModel = this.adManager;
        if (adViewModel == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        return adViewModel;
    }

    /**
     * Creates the loader and sets its placement on the first call only. Every call renders into a
     * fresh view from createNativeAdView, records a load start on a new tracker, and installs a
     * new AdLoadListener bound to this continuation. Setting the listener replaces the previous
     * call's listener.
     */
    public final void loadNativeAd(CancellableContinuation<? super MaxNativeAdView> continuation) {
        if (this.nativeAdLoader == null) {
            MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(Strings.decode(""), requireContext());
            this.nativeAdLoader = maxNativeAdLoader;
            if (maxNativeAdLoader == null) {
                Preconditions2.fail(Strings.decode(""));
                throw null;
            }
            maxNativeAdLoader.setPlacement(Strings.decode(""));
        }
        MaxNativeAdLoader maxNativeAdLoader2 = this.nativeAdLoader;
        if (maxNativeAdLoader2 == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        maxNativeAdLoader2.loadAd(createNativeAdView());
        AdEventTracker adEventTracker = new AdEventTracker(Strings.decode(""), Strings.decode(""));
        adEventTracker.trackLoadStart(AdEventType.NATIVE);
        MaxNativeAdLoader maxNativeAdLoader3 = this.nativeAdLoader;
        if (maxNativeAdLoader3 == null) {
            Preconditions2.fail(Strings.decode(""));
            throw null;
        }
        maxNativeAdLoader3.setNativeAdListener(new AdLoadListener(adEventTracker, continuation));
    }

    /**
     * Supplies the rewarded ad for the first getRewardedAd call; requireActivity throws if the
     * fragment is not attached at that moment.
     */
    final class RewardedAdInitializer extends Lambda<MaxRewardedAd> implements Function0<MaxRewardedAd> {
        public RewardedAdInitializer() {
            super(0);
        }

        @Override
        public final MaxRewardedAd invoke() {
            return MaxRewardedAd.getInstance(Strings.decode(""), ChallengePlayFragment.this.requireActivity());
        }
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
