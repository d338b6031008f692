/*
 * Hosts a challenge screen that reads request parameters from its launch intent, adds a play
 * fragment to a container, and reacts to view-model events by adding a new play fragment, hiding
 * content, showing a dialog fragment or finishing. The root view's background is one lazily built
 * shape drawable. ColorRectTransition animates its corner size and fill color during
 * shared-element enter and return. It reads and writes the drawable through the two Property
 * classes and interpolates corners with RectFEvaluator. The enter callback seeds the drawable from
 * the caller's snapshot bundle and restores theme defaults at the end.
 */
package com.vallavio.game.twentyfortyenght.app.challenge;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.transition.TransitionValues;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ui.AdConfig;
import app.ui.AdDialogFragment;
import app.ui.AdEventTracker;
import app.ui.AdEventType;
import app.ui.AdRequestParams;
import app.ui.AdViewModel;
import app.ui.Analytics;
import app.ui.AnimatorMerger;
import androidx.fragment.app.FragmentTransaction;
import dagger.android.support.DaggerAppCompatActivity;
import app.ui.CallbackObserver;
import app.ui.ChallengePlayFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.core.view.OneShotPreDrawListener;
import app.ui.PreferenceStore;
import kotlin.Pair;
import app.ui.Strings;
import kotlin.TuplesKt;
import kotlin.Unit;
import app.ui.ValueCallback;
import app.ui.ViewUtils;

public final class ChallengeActivity extends DaggerAppCompatActivity {
    /**
     * Key of the required parcelable request parameters; Companion.newIntent writes under the same
     * decoded key, and onCreate fails if it is absent.
     */
    public static final String EXTRA_CHALLENGE = Strings.decode("d1");
    /**
     * Key of the boolean that picks between waiting for the enter transition and showing the
     * fragment at first draw; missing means false.
     */
    public static final String EXTRA_ANIMATE = Strings.decode("d2");
    public static final ChallengeActivity.Companion Companion = new ChallengeActivity.Companion(null);
    public static final String TAG = ChallengeActivity.class.getSimpleName();

    /**
     * Dereferenced by every observer registration in onCreate and again in onDestroy, so it must
     * be set before onCreate's body runs past super.onCreate.
     */
    public AdViewModel viewModel;

    /**
     * Reused by every later loadNativeAd call, so the placement is set only when the loader is
     * first built.
     */
    public MaxNativeAdLoader nativeAdLoader;

    /**
     * Cleared at the start of each load and set only from the loaded callback, so null means no ad
     * view is ready.
     */
    public MaxNativeAdView nativeAdView;

    /**
     * Resolved on first access, which must follow setContentView; earlier, findViewById has no
     * layout to search.
     */
    public final Lazy rootViewLazy;

    /**
     * Built once with elevation overlay, theme fill color and zero corners. The same instance is
     * the root background and the drawable that the transition callbacks and animators mutate.
     */
    public final Lazy backgroundDrawableLazy;

    public ChallengeActivity() {
        rootViewLazy = LazyKt.lazy(() -> findViewById(2131427506));
        backgroundDrawableLazy = LazyKt.lazy(() -> {
            MaterialShapeDrawable drawable = MaterialShapeDrawable.createWithElevationOverlay(ChallengeActivity.this);
            drawable.setFillColor(ColorStateList.valueOf(ViewUtils.getThemeColor(ChallengeActivity.this, 2130968844, 0, 2, null)));
            drawable.setCornerSize(ViewUtils.dpToPx(ChallengeActivity.this, 0));
            return drawable;
        });
    }

    /**
     * Static bridge that lets the anonymous SharedElementCallback reach the root view.
     */
    public static final View access$getRootView(ChallengeActivity activity) {
        return activity.getRootView();
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    /**
     * Static bridge that lets the anonymous SharedElementCallback reach the shared background
     * drawable.
     */
    public static final MaterialShapeDrawable access$getBackgroundDrawable(ChallengeActivity activity) {
        return activity.getBackgroundDrawable();
    }

    public final void setNativeAdView(MaxNativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    /**
     * Returns null until a load callback has delivered a view.
     */
    public final MaxNativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Parcelable parcelableExtra = getIntent().getParcelableExtra(EXTRA_CHALLENGE);
        // A missing extra throws NullPointerException here, so the activity cannot start without
        // parameters.
        AdRequestParams params = (AdRequestParams) Objects.requireNonNull(parcelableExtra);
        boolean shouldAnimate = getIntent().getBooleanExtra(EXTRA_ANIMATE, false);

        // Order matters: the layout must exist before getRootView resolves it. The background must
        // be a MaterialShapeDrawable before the transitions are built, because ColorRectTransition
        // captures nothing from other backgrounds.
        setContentView(2131623964);
        getRootView().setBackground(getBackgroundDrawable());
        setupSharedElementTransitions();

        // Only a fresh start logs the event and takes parameters from the intent; a recreated
        // activity rebuilds the fragment from the view model.
        if (savedInstanceState == null) {
            Analytics.logEvent(Analytics.INSTANCE, Strings.decode(""), null, 2, null);

            // With animation, fragment insertion and showing the container wait until the
            // shared-element enter transition ends. Otherwise the container shows at once and the
            // fragment is added on the root's first pre-draw.
            if (shouldAnimate) {
                Transition transition = getWindow().getSharedElementEnterTransition();
                ViewUtils.doOnTransitionEnd(transition, () -> {
                    ChallengePlayFragment.Factory factory = ChallengePlayFragment.factory;
                    factory.addTo(ChallengeActivity.this, 2131427495, getSupportFragmentManager(),
                            factory.createArgs(params));
                    findViewById(2131427671).setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                });
            } else {
                View fragmentContainer = findViewById(2131427671);
                fragmentContainer.setVisibility(View.VISIBLE);
                View rootView = getRootView();
                OneShotPreDrawListener.add(rootView, new ShowFragmentRunnable(rootView, this, params));
            }
        } else {
            // After recreation any restored play fragment is removed, and a new one is built from
            // the view model's current parameters instead of the intent's, so parameters that
            // changed through paramsEvents are kept.
            ChallengePlayFragment.Factory factory = ChallengePlayFragment.factory;
            Fragment oldFragment = factory.findFragment(getSupportFragmentManager());

            if (oldFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(oldFragment);
                transaction.commit();
            }

            factory.addTo(this, 2131427495, getSupportFragmentManager(),
                    factory.createArgs(viewModel.getParams()));
        }

        // Each emitted parameter object adds a play fragment built from it into the same
        // container.
        viewModel.getParamsEvents().observe(this, new CallbackObserver<>(new ValueCallback() {
            @Override
            public Object invoke(Object value) {
                ChallengePlayFragment.Factory factory = ChallengePlayFragment.factory;
                factory.addTo(ChallengeActivity.this, 2131427495, getSupportFragmentManager(),
                        factory.createArgs((AdRequestParams) value));
                return Unit.INSTANCE;
            }
        }));

        // INVISIBLE keeps the container's layout space while hiding its content.
        viewModel.getHideContentEvents().observe(this, new CallbackObserver<>(new ValueCallback() {
            @Override
            public Object invoke(Object value) {
                findViewById(2131427671).setVisibility(View.INVISIBLE);
                return Unit.INSTANCE;
            }
        }));

        // Any emission finishes with the return transition, whatever its Boolean value.
        viewModel.getCloseEvents().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean closed) {
                finishAfterTransition();
            }
        });

        // Shows the dialog fragment in the play container, built from the intent's parameters and
        // the emitted Boolean.
        viewModel.getSharedVisibilityEvents().observe(this, new CallbackObserver<>(new ValueCallback() {
            @Override
            public Object invoke(Object value) {
                AdDialogFragment.Companion companion = AdDialogFragment.Companion;
                companion.show(ChallengeActivity.this, 2131427495, getSupportFragmentManager(),
                        companion.newArguments(params, (Boolean) value));
                return Unit.INSTANCE;
            }
        }));

        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public View onCreateSnapshotView(Context context, Parcelable snapshot) {
                View snapshotView;
                // A null snapshot takes the default path and gets no tag. A Bundle snapshot holds
                // the real snapshot under one key plus a float and a color, packed into the view's
                // tag as a Pair for onSharedElementStart.
                if (snapshot == null) {
                    snapshotView = super.onCreateSnapshotView(context, snapshot);
                } else {
                    Bundle bundle = (Bundle) snapshot;

                    float translateX = bundle.getFloat(Strings.decode("d4"));
                    int fillColor = bundle.getInt(Strings.decode("d5"));

                    View view = super.onCreateSnapshotView(context, bundle.getParcelable(Strings.decode("d3")));
                    // A null snapshot view is replaced by a plain View so the tag can still be
                    // attached.
                    snapshotView = view == null ? new View(context) : view;
                    snapshotView.setTag(TuplesKt.to(Float.valueOf(translateX), Integer.valueOf(fillColor)));
                }
                return snapshotView;
            }

            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);

                View rootView = access$getRootView(ChallengeActivity.this);
                rootView.setTransitionName(getString(2131951967,
                        Integer.valueOf(getViewModel().getParams().getId())));

                names.clear();
                sharedElements.clear();

                String transitionName = rootView.getTransitionName();
                names.add(transitionName);
                sharedElements.put(transitionName, rootView);
            }

            @Override
            public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements,
                                             List<View> sharedElementSnapshots) {
                // Starts the drawable from the caller's state. If the bundle held 24f and a card
                // color, the background begins with 24 px corners in that color, and
                // ColorRectTransition then animates toward the end values.
                Pair state = (Pair) sharedElementSnapshots.get(0).getTag();
                float translateX = ((Number) state.getFirst()).floatValue();
                access$getBackgroundDrawable(ChallengeActivity.this).setCornerSize(translateX);
                access$getBackgroundDrawable(ChallengeActivity.this)
                        .setFillColor(ColorStateList.valueOf(((Number) state.getSecond()).intValue()));
            }

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements,
                                           List<View> sharedElementSnapshots) {
                // Restores zero corners and the theme color, the same values the lazy drawable was
                // built with, so the settled screen matches a non-animated start.
                access$getBackgroundDrawable(ChallengeActivity.this).setCornerSize(0.0F);
                access$getBackgroundDrawable(ChallengeActivity.this).setFillColor(
                        ColorStateList.valueOf(ViewUtils.getThemeColor(ChallengeActivity.this, 2130968844, 0, 2, null)));
            }
        });
        // Runs on every creation, including recreation, storing the current time in milliseconds
        // through setGameCount.
        PreferenceStore.INSTANCE.setGameCount(System.currentTimeMillis());
    }

    /**
     * Must run after setContentView and after the root background is set, since it targets the
     * root view.
     */
    public final void setupSharedElementTransitions() {
        Transition transition = new ColorRectTransition();
        transition.addTarget(getRootView());

        Transition sharedElementEnterTransition = getWindow().getSharedElementEnterTransition();
        // Wraps the window's existing enter transition in a set that runs together with the corner
        // and color animation, which targets only the root view.
        getWindow().setSharedElementEnterTransition(new TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(sharedElementEnterTransition)
                .addTransition(transition));

        Transition sharedElementReturnTransition = getWindow().getSharedElementReturnTransition();
        // The return transition uses the same ColorRectTransition instance, so the corner and
        // color animation also plays when the activity finishes.
        getWindow().setSharedElementReturnTransition(new TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(transition)
                .addTransition(sharedElementReturnTransition));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model's interstitial ad is released together with the activity.
        MaxInterstitialAd interstitialAd = viewModel.getInterstitialAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        // The loader only exists once a native ad has been requested
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
    }

    public final AdViewModel getViewModel() {
        return viewModel;
    }

    public final void loadNativeAd() {
        // When the config disables ads, nothing is created, loaded or tracked.
        if (!AdConfig.Companion.getConfig().isEnabled(Strings.decode(""))) {
            return;
        }

        if (nativeAdLoader == null) {
            MaxNativeAdLoader loader = new MaxNativeAdLoader(Strings.decode(""), this);
            nativeAdLoader = loader;
            loader.setPlacement(Strings.decode(""));
        }

        // Clears any earlier ad view, so observers see null until this load succeeds.
        nativeAdView = null;
        nativeAdLoader.loadAd(createNativeAdView());

        // Each load gets its own tracker, captured by the listener below so that clicks, failures
        // and successes are recorded against this load.
        AdEventTracker tracker = new AdEventTracker(Strings.decode(""), Strings.decode(""));
        long startTime = System.currentTimeMillis();
        tracker.start(AdEventType.LOAD);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
                tracker.trackClick(AdEventType.LOAD);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);

                // The failure reason joins the error code and message with a decoded separator.
                tracker.trackFailure(AdEventType.LOAD, error.getCode() + Strings.decode("") + error.getMessage());
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);

                tracker.trackSuccess(AdEventType.LOAD);
                // Publishes the delivered view through the setter so getNativeAdView returns it.
                ChallengeActivity.this.setNativeAdView(nativeAdView);
            }
        });
    }

    public final MaxNativeAdView createNativeAdView() {
        // Binds the native ad's title, body, advertiser, icon, options, media and call-to-action
        // slots to view ids in one ad layout.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(2131624012)
                .setTitleTextViewId(2131427420)
                .setBodyTextViewId(2131427412)
                .setAdvertiserTextViewId(2131427410)
                .setIconImageViewId(com.vallavio.material.game.play2048.R.id.ad_icon)
                .setOptionsContentViewGroupId(2131427426)
                .setMediaContentViewGroupId(2131427423)
                .setCallToActionButtonId(2131427413)
                .build();
        return new MaxNativeAdView(binder, this);
    }

    public final MaterialShapeDrawable getBackgroundDrawable() {
        return (MaterialShapeDrawable) backgroundDrawableLazy.getValue();
    }

    public final View getRootView() {
        return (View) rootViewLazy.getValue();
    }

    /**
     * Start and end values are captured the same way. The animator drives the end view's
     * background drawable with a color animator (ArgbEvaluator) and a corner animator
     * (RectFEvaluator), merged into one.
     */
    public static final class ColorRectTransition extends Transition {
        public static final String COLOR_KEY = Strings.decode("d6");
        public static final String BOUNDS_KEY = Strings.decode("d7");
        public static final String WIDTH_KEY = Strings.decode("d8");

        @Override
        public void captureEndValues(TransitionValues transitionValues) {
            captureValues(transitionValues);
        }

        @Override
        public void captureStartValues(TransitionValues transitionValues) {
            captureValues(transitionValues);
        }

        @Override
        public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                       TransitionValues endValues) {
            getIntValue(startValues, WIDTH_KEY);
            getIntValue(endValues, WIDTH_KEY);

            RectF startBounds = getRectValue(startValues, BOUNDS_KEY);
            RectF endBounds = getRectValue(endValues, BOUNDS_KEY);

            int startColor = getIntValue(startValues, COLOR_KEY);
            int endColor = getIntValue(endValues, COLOR_KEY);

            // The end view's background is cast directly, so targets must have a
            // MaterialShapeDrawable background.
            MaterialShapeDrawable backgroundDrawable = (MaterialShapeDrawable) endValues.view.getBackground();

            ObjectAnimator colorAnimator = ObjectAnimator.ofInt(
                    backgroundDrawable,
                    new BackgroundColorProperty(),
                    new int[]{startColor, endColor});

            colorAnimator.setEvaluator(new ArgbEvaluator());

            ObjectAnimator boundsAnimator = ObjectAnimator.ofObject(
                    backgroundDrawable,
                    new BackgroundBoundsProperty(),
                    new RectFEvaluator(),
                    new RectF[]{startBounds, endBounds});
            return AnimatorMerger.INSTANCE.merge(colorAnimator, boundsAnimator);
        }

        // Stores the corner sizes, width and fill color of the view's background.
        public final void captureValues(TransitionValues transitionValues) {
            // Null values, a missing view or a background of another type leave the map empty.
            if (transitionValues == null) {
                return;
            }

            View view = transitionValues.view;
            if (view == null) {
                return;
            }

            Drawable background = view.getBackground();
            if (!(background instanceof MaterialShapeDrawable)) {
                return;
            }
            MaterialShapeDrawable backgroundDrawable = (MaterialShapeDrawable) background;

            // Relative or other non-absolute corner sizes are recorded as 0.
            CornerSize topLeftCorner = backgroundDrawable.getShapeAppearanceModel().getTopLeftCornerSize();
            float topLeft = topLeftCorner instanceof AbsoluteCornerSize
                    ? ((AbsoluteCornerSize) topLeftCorner).getCornerSize() : 0.0F;

            CornerSize topRightCorner = backgroundDrawable.getShapeAppearanceModel().getTopRightCornerSize();
            float topRight = topRightCorner instanceof AbsoluteCornerSize
                    ? ((AbsoluteCornerSize) topRightCorner).getCornerSize() : 0.0F;

            CornerSize bottomLeftCorner = backgroundDrawable.getShapeAppearanceModel().getBottomLeftCornerSize();
            float bottomLeft = bottomLeftCorner instanceof AbsoluteCornerSize
                    ? ((AbsoluteCornerSize) bottomLeftCorner).getCornerSize() : 0.0F;

            CornerSize bottomRightCorner = backgroundDrawable.getShapeAppearanceModel().getBottomRightCornerSize();
            float bottomRight = bottomRightCorner instanceof AbsoluteCornerSize
                    ? ((AbsoluteCornerSize) bottomRightCorner).getCornerSize() : 0.0F;

            Map<String, Object> map = transitionValues.values;
            // Corners are packed into RectF fields in this order: left holds top-left, top holds
            // top-right, right holds bottom-left, bottom holds bottom-right.
            // BackgroundBoundsProperty.get uses the same layout.
            map.put(BOUNDS_KEY, new RectF(topLeft, topRight, bottomLeft, bottomRight));
            map.put(WIDTH_KEY, view.getWidth());
            ColorStateList fillColor = backgroundDrawable.getFillColor();
            // A drawable without a fill color records color 0.
            map.put(COLOR_KEY, fillColor != null ? fillColor.getDefaultColor() : 0);
        }

        /**
         * Null values give 0. Otherwise the key must be present, because unboxing a missing entry
         * throws NullPointerException.
         */
        public final int getIntValue(TransitionValues transitionValues, String key) {
            return transitionValues == null ? 0 : (Integer) transitionValues.values.get(key);
        }

        /**
         * Null values give an all-zero RectF.
         */
        public final RectF getRectValue(TransitionValues transitionValues, String key) {
            return transitionValues == null ? new RectF() : (RectF) transitionValues.values.get(key);
        }
    }

    /**
     * Exposes the drawable's fill color as an int so ObjectAnimator can animate it; a missing fill
     * reads as 0.
     */
    public static final class BackgroundColorProperty extends Property<MaterialShapeDrawable, Integer> {
        public BackgroundColorProperty() {
            super(int.class, Strings.decode(""));
        }

        @Override
        public Integer get(MaterialShapeDrawable drawable) {
            ColorStateList fillColor = drawable.getFillColor();
            return fillColor != null ? fillColor.getDefaultColor() : 0;
        }

        @Override
        public void set(MaterialShapeDrawable drawable, Integer value) {
            // Each frame's color becomes a single-color list, and a null value is written as 0.
            drawable.setFillColor(ColorStateList.valueOf(value != null ? value.intValue() : 0));
        }
    }

    /**
     * Exposes the four absolute corner sizes packed as a RectF, the same layout captureValues
     * uses. A null drawable or non-absolute corners read as 0.
     */
    public static final class BackgroundBoundsProperty extends Property<MaterialShapeDrawable, RectF> {
        public BackgroundBoundsProperty() {
            super(RectF.class, Strings.decode(""));
        }

        @Override
        public RectF get(MaterialShapeDrawable drawable) {
            ShapeAppearanceModel topLeftModel = drawable != null ? drawable.getShapeAppearanceModel() : null;
            CornerSize topLeftCorner = topLeftModel != null ? topLeftModel.getTopLeftCornerSize() : null;
            float topLeft = topLeftCorner instanceof AbsoluteCornerSize
                    ? ((AbsoluteCornerSize) topLeftCorner).getCornerSize() : 0.0F;

            ShapeAppearanceModel topRightModel = drawable != null ? drawable.getShapeAppearanceModel() : null;
            CornerSize topRightCorner = topRightModel != null ? topRightModel.getTopRightCornerSize() : null;
            float topRight = topRightCorner instanceof AbsoluteCornerSize
                    ? ((AbsoluteCornerSize) topRightCorner).getCornerSize() : 0.0F;

            ShapeAppearanceModel bottomLeftModel = drawable != null ? drawable.getShapeAppearanceModel() : null;
            CornerSize bottomLeftCorner = bottomLeftModel != null ? bottomLeftModel.getBottomLeftCornerSize() : null;
            float bottomLeft = bottomLeftCorner instanceof AbsoluteCornerSize
                    ? ((AbsoluteCornerSize) bottomLeftCorner).getCornerSize() : 0.0F;

            ShapeAppearanceModel bottomRightModel = drawable != null ? drawable.getShapeAppearanceModel() : null;
            CornerSize bottomRightCorner = bottomRightModel != null ? bottomRightModel.getBottomRightCornerSize() : null;
            float bottomRight = bottomRightCorner instanceof AbsoluteCornerSize
                    ? ((AbsoluteCornerSize) bottomRightCorner).getCornerSize() : 0.0F;
            return new RectF(topLeft, topRight, bottomLeft, bottomRight);
        }

        @Override
        public void set(MaterialShapeDrawable drawable, RectF value) {
            if (drawable != null) {
                // Only the left field, the top-left slot, is applied, and it goes to all four
                // corners. Animating from (8,8,8,8) to zeros at fraction 0.25 sets every corner to
                // 6.
                drawable.setCornerSize(value != null ? value.left : 0.0F);
            }
        }
    }

    /**
     * Interpolates each RectF field linearly and allocates a new RectF per frame, so inputs are
     * not mutated.
     */
    public static final class RectFEvaluator implements TypeEvaluator<RectF> {

        @Override
        public RectF evaluate(float fraction, RectF startValue, RectF endValue) {
            // Example: left from 24 to 0 at fraction 0.5 gives 24 + (0 - 24) * 0.5 = 12.
            return new RectF(
                    startValue.left + (endValue.left - startValue.left) * fraction,
                    startValue.top + (endValue.top - startValue.top) * fraction,
                    startValue.right + (endValue.right - startValue.right) * fraction,
                    startValue.bottom + (endValue.bottom - startValue.bottom) * fraction);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the activity's simple class name.
         */
        public final String getTag() {
            return ChallengeActivity.access$getTAG$cp();
        }

        /**
         * Writes the parameters and the animate flag under the same decoded keys that onCreate
         * reads back.
         */
        public final Intent newIntent(Context context, AdRequestParams params, boolean animate) {
            Intent intent = new Intent(context, ChallengeActivity.class);
            intent.putExtra(Strings.decode("d1"), params);
            intent.putExtra(Strings.decode("d2"), animate);
            return intent;
        }

        /**
         * Delegates to the no-argument constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
