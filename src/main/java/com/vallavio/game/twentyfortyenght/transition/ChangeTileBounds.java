/*
 * Animates a GridTileLayout's tile width, tile height and border size between two scene states.
 * captureStartValues and captureEndValues both call captureTileBounds, which stores the three
 * current values under fixed keys. createAnimator then reads the same keys from both captures and
 * builds one ObjectAnimator that drives the three Property wrappers from the start values to the
 * end values. Each animation frame calls the layout's setters through those wrappers.
 */
package com.vallavio.game.twentyfortyenght.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.util.FloatProperty;
import android.util.IntProperty;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.vallavio.game.twentyfortyenght.view.GridTileLayout;

import java.util.Map;

import app.ui.Preconditions2;
import app.ui.Strings;

public final class ChangeTileBounds extends Transition {
    /** The board's tile size and border, animated through its setters. */
    public static final Property<GridTileLayout, Integer> TILE_WIDTH = new IntProperty<GridTileLayout>(Strings.of("b17")) {
        @Override public void setValue(GridTileLayout layout, int value) {
            layout.setTileWidth(value);
        }

        @Override public Integer get(GridTileLayout layout) {
            return layout.getTileWidth();
        }
    };
    public static final Property<GridTileLayout, Integer> TILE_HEIGHT = new IntProperty<GridTileLayout>(Strings.of("b18")) {
        @Override public void setValue(GridTileLayout layout, int value) {
            layout.setTileHeight(value);
        }

        @Override public Integer get(GridTileLayout layout) {
            return layout.getTileHeight();
        }
    };
    public static final Property<GridTileLayout, Float> BORDER_SIZE = new FloatProperty<GridTileLayout>(Strings.of("b19")) {
        @Override public void setValue(GridTileLayout layout, float value) {
            layout.setBorderSize(value);
        }

        @Override public Float get(GridTileLayout layout) {
            return layout.getBorderSize();
        }
    };

    /**
     * This constructor signature is the one the framework uses when the transition is inflated
     * from an XML transition resource.
     */
    public ChangeTileBounds(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Preconditions2.checkNotNullParameter(context, Strings.of(""));
        Preconditions2.checkNotNullParameter(attributeSet, Strings.of(""));
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        Preconditions2.checkNotNullParameter(transitionValues, Strings.of(""));

        // Start and end capture use the same routine so that createAnimator finds matching keys on
        // both sides.
        captureTileBounds(transitionValues);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        Preconditions2.checkNotNullParameter(transitionValues, Strings.of(""));

        captureTileBounds(transitionValues);
    }

    @Override
    public String[] getTransitionProperties() {
        return new String[]{Strings.of("b10"), Strings.of("b11")};
    }

    @Override
    @SuppressLint("ObjectAnimatorBinding")
    public Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        View view;

        Preconditions2.checkNotNullParameter(viewGroup, Strings.of(""));

        // Returns null when either side has no capture, which is the case when the view only
        // exists in one scene, so no animation runs.
        if (transitionValues != null && transitionValues2 != null) {
            view = transitionValues.view;
            // The start view is preferred, and the end view is the fallback when the start capture
            // carries none.
            if (view == null) {
                view = transitionValues2.view;
            }
            // Views that are not GridTileLayout get no animator, and their values were never
            // captured.
            if (view instanceof GridTileLayout) {
                Map<String, Object> map = transitionValues.values;
                Object obj = map.get(Strings.of("b10"));
                // Once the view is known to be a GridTileLayout, a missing value on either side
                // throws instead of skipping the animation. The casts depend on captureTileBounds
                // having stored Integer and Float objects.
                if (obj != null) {
                    int num = (Integer) obj;
                    Object obj2 = transitionValues2.values.get(Strings.of("b10"));
                    if (obj2 != null) {
                        int num2 = (Integer) obj2;
                        Map<String, Object> map2 = transitionValues.values;
                        Object obj3 = map2.get(Strings.of("b11"));
                        if (obj3 != null) {
                            int num3 = (Integer) obj3;
                            Object obj4 = transitionValues2.values.get(Strings.of("b11"));
                            if (obj4 != null) {
                                int num4 = (Integer) obj4;
                                // For example, a width of 100 at the start and 120 at the end
                                // makes the animator call setTileWidth with values running from
                                // 100 to 120.
                                PropertyValuesHolder propertyValuesHolderOfInt = PropertyValuesHolder.ofInt(TILE_WIDTH, num, num2);
                                PropertyValuesHolder propertyValuesHolderOfInt2 = PropertyValuesHolder.ofInt(TILE_HEIGHT, num3, num4);
                                Map<String, Object> map3 = transitionValues.values;
                                Object obj5 = map3.get(Strings.of("b12"));
                                if (obj5 != null) {
                                    float num5 = (Float) obj5;
                                    Object obj6 = transitionValues2.values.get(Strings.of("b12"));
                                    if (obj6 != null) {
                                        float num6 = (Float) obj6;
                                        PropertyValuesHolder propertyValuesHolderOfFloat = PropertyValuesHolder.ofFloat(BORDER_SIZE, num5, num6);
                                        // A single animator carries all three holders, so width,
                                        // height and border share one duration and interpolator
                                        // and stay in step.
                                        return ObjectAnimator.ofPropertyValuesHolder(view, propertyValuesHolderOfInt, propertyValuesHolderOfInt2, propertyValuesHolderOfFloat);
                                    }
                                    throw new NullPointerException(Strings.of(""));
                                }
                                throw new NullPointerException(Strings.of(""));
                            }
                            throw new NullPointerException(Strings.of(""));
                        }
                        throw new NullPointerException(Strings.of(""));
                    }
                    throw new NullPointerException(Strings.of(""));
                }
                throw new NullPointerException(Strings.of(""));
            }
        }
        return null;
    }

    public final void captureTileBounds(TransitionValues transitionValues) {
        View view = transitionValues.view;
        Preconditions2.checkNotNullExpressionValue(view, Strings.of(""));
        // Other view types leave the values map untouched.
        if (view instanceof GridTileLayout) {
            Map<String, Object> map = transitionValues.values;
            Preconditions2.checkNotNullExpressionValue(map, Strings.of(""));
            String string = Strings.of("b10");
            int tileWidth = ((GridTileLayout) view).getTileWidth();
            map.put(string, Integer.valueOf(tileWidth));
            Map<String, Object> map2 = transitionValues.values;
            Preconditions2.checkNotNullExpressionValue(map2, Strings.of(""));
            String string2 = Strings.of("b11");
            int tileHeight = ((GridTileLayout) view).getTileHeight();
            map2.put(string2, Integer.valueOf(tileHeight));
            Map<String, Object> map3 = transitionValues.values;
            Preconditions2.checkNotNullExpressionValue(map3, Strings.of(""));
            String string3 = Strings.of("b12");
            float borderSize = ((GridTileLayout) view).getBorderSize();
            // The float is autoboxed to Float here, which is the type that createAnimator casts
            // back to.
            map3.put(string3, borderSize);
        }
    }
}
