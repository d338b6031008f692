/*
 * Scales a view on appear and disappear, between the configured startScale and full size.
 * captureStartValues records the view's current scale. createScaleAnimator multiplies the view's
 * current scale by the requested factors, unless the captured scale differs from the current one,
 * in which case the animation starts from the captured scale. It sets the start scale right away
 * and plays the X and Y animations together. It also registers a ScaleResetListener that puts the
 * view's original scale back when the transition ends.
 */
package com.vallavio.game.twentyfortyenght.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import app.ui.Preconditions2;
import app.ui.Strings;
import app.ui.Styleables;
import app.ui.TransitionCallbacks;

public final class Scale extends Visibility {
    public float startScale;
    public static final String KEY_SCALE_X = Strings.of("b13");
    public static final String KEY_SCALE_Y = Strings.of("b14");

    public Scale(Context context, AttributeSet attributes) {
        super(context, attributes);

        Preconditions2.checkNotNullParameter(context, Strings.of(""));
        TypedArray typedArray = context.obtainStyledAttributes(attributes, Styleables.Scale);

        Preconditions2.checkNotNullExpressionValue(typedArray, Strings.of(""));
        // The attribute at index 0 defaults to the field's current value, which is 0 before any
        // setter call, and it passes through the negative check in setStartScale.
        setStartScale(typedArray.getFloat(0, startScale));
        typedArray.recycle();
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        Preconditions2.checkNotNullParameter(transitionValues, Strings.of(""));

        // The superclass capture runs first so that the visibility data Visibility relies on is
        // still recorded alongside the scale keys.
        super.captureStartValues(transitionValues);

        Map<String, Object> map = transitionValues.values;
        Preconditions2.checkNotNullExpressionValue(map, Strings.of(""));
        map.put(KEY_SCALE_X, transitionValues.view.getScaleX());

        Map<String, Object> map2 = transitionValues.values;
        Preconditions2.checkNotNullExpressionValue(map2, Strings.of(""));
        map2.put(KEY_SCALE_Y, transitionValues.view.getScaleY());
    }

    public final Animator createScaleAnimator(View view, float startScale, float endScale, TransitionValues values) {
        float scaleX = view.getScaleX();
        float scaleY = view.getScaleY();

        // For example, with scaleX 1 and startScale 0.5, appearing animates from 0.5 to 1 and
        // disappearing from 1 to 0.5.
        float preScaleStartX = scaleX * startScale;
        float preScaleStartY = scaleY * startScale;
        float preScaleEndX = scaleX * endScale;
        float preScaleEndY = scaleY * endScale;

        if (values != null) {
            Object storedScaleX = values.values.get(KEY_SCALE_X);
            // A missing value, or one of the wrong type, counts as null, so the computed start is
            // kept.
            if (!(storedScaleX instanceof Float)) storedScaleX = null;
            Float preChangeScaleX = (Float) storedScaleX;

            Object storedScaleY = values.values.get(KEY_SCALE_Y);
            if (!(storedScaleY instanceof Float)) storedScaleY = null;
            Float preChangeScaleY = (Float) storedScaleY;

            // If the captured scale differs from the current one, for example 0.8 against 1, the
            // animation resumes from 0.8 instead of jumping.
            if (preChangeScaleX != null && !Preconditions2.areEqual(preChangeScaleX, scaleX)) {
                preScaleStartX = preChangeScaleX;
            }
            if (preChangeScaleY != null && !Preconditions2.areEqual(preChangeScaleY, scaleY)) {
                preScaleStartY = preChangeScaleY;
            }
        }

        // The start scale is applied before the animator runs, so the view does not show one frame
        // at its unscaled size.
        view.setScaleX(preScaleStartX);
        view.setScaleY(preScaleStartY);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, preScaleStartX, preScaleEndX);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, preScaleStartY, preScaleEndY);

        TransitionCallbacks transitionCallbacks = TransitionCallbacks.INSTANCE;
        Animator animator = transitionCallbacks.playTogether(scaleXAnimator, scaleYAnimator);

        // The listener keeps the scale from before the animation, and it detaches itself once the
        // transition ends.
        addListener(new ScaleResetListener(view, scaleX, scaleY));
        return animator;
    }

    /**
     * Negative scales are rejected, and the method returns this so calls can be chained.
     */
    public final Scale setStartScale(float scale) {
        if (scale < 0f) throw new IllegalArgumentException(Strings.of(""));
        startScale = scale;
        return this;
    }

    @Override
    public Animator onAppear(ViewGroup container, View view, TransitionValues startValues, TransitionValues endValues) {
        Preconditions2.checkNotNullParameter(container, Strings.of(""));
        Preconditions2.checkNotNullParameter(view, Strings.of(""));
        return createScaleAnimator(view, startScale, 1f, startValues);
    }

    @Override
    public Animator onDisappear(ViewGroup container, View view, TransitionValues startValues, TransitionValues endValues) {
        Preconditions2.checkNotNullParameter(container, Strings.of(""));
        Preconditions2.checkNotNullParameter(view, Strings.of(""));
        return createScaleAnimator(view, 1f, startScale, startValues);
    }
}
