/*
 * Reveals a view in a growing circle when it appears and hides it in a shrinking circle when it
 * disappears. The radii and an optional anchor view id are read from XML attributes. computeCenter
 * sets the circle's center, relative to the view, the first time it is needed and keeps it in a
 * field. computeMaxRadius turns that center into the distance to the farthest corner.
 */
package com.vallavio.game.twentyfortyenght.transition;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import app.ui.AnimatorWrapper;
import app.ui.Preconditions2;
import app.ui.Strings;
import app.ui.Styleables;

public final class CircularReveal extends Visibility {
    /**
     * Once set, the center is never cleared, so every later appear or disappear of this instance
     * reuses it.
     */
    public Point center;
    /**
     * When set, an anchorView takes priority over anchorViewId.
     */
    public View anchorView;
    public int anchorViewId = View.NO_ID;
    public float startRadius;
    public float endRadius;

    public CircularReveal(Context context, AttributeSet attributes) {
        super(context, attributes);

        Preconditions2.checkNotNullParameter(context, Strings.of(""));
        Preconditions2.checkNotNullParameter(attributes, Strings.of(""));

        // Attribute index 2 becomes the start radius, index 1 the end radius and index 0 the
        // anchor id, and each defaults when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attributes, Styleables.CircularReveal);

        Preconditions2.checkNotNullExpressionValue(typedArray, Strings.of(""));
        startRadius = typedArray.getDimension(2, 0f);
        endRadius = typedArray.getDimension(1, 0f);
        anchorViewId = typedArray.getResourceId(0, View.NO_ID);
        typedArray.recycle();
    }

    public final void computeCenter(ViewGroup parent, View view) {
        if (center != null) return;

        if (anchorView != null || anchorViewId != View.NO_ID) {
            View anchor = anchorView != null ? anchorView : parent.findViewById(anchorViewId);
            if (anchor != null) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                // The anchor's center is taken in window coordinates and then shifted into the
                // view's own space. For example, an anchor at (100,200) measuring 40x40 has its
                // center at (120,220), and a view at (20,50) then gets the center (100,170).
                int anchorX = location[0] + anchor.getWidth() / 2;
                int anchorY = location[1] + anchor.getHeight() / 2;

                view.getLocationInWindow(location);
                center = new Point(anchorX - location[0], anchorY - location[1]);
            }
        }
        // With no anchor, or when the anchor id is not found, the center falls back to the view's
        // bottom-left corner.
        if (center == null) center = new Point(0, view.getHeight());
    }

    public final float computeMaxRadius(View view) {
        if (center == null) Preconditions2.throwUninitializedPropertyAccessException(Strings.of(""));

        // The radius reaches the farthest corner. For a 300x200 view centered at (100,170), distX
        // is 200 and distY is 170, which gives about 262.5.
        double distX = Math.max(center.x, view.getWidth() - center.x);
        if (center == null) Preconditions2.throwUninitializedPropertyAccessException(Strings.of(""));

        double distY = Math.max(center.y, view.getHeight() - center.y);
        return (float) Math.hypot(distX, distY);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        Preconditions2.checkNotNullParameter(sceneRoot, Strings.of(""));

        // Views that are missing or have zero size get no reveal, because their size and position
        // cannot give a meaningful circle.
        if (view != null && view.getHeight() != 0 && view.getWidth() != 0) {
            computeCenter(sceneRoot, view);
            if (center == null) Preconditions2.throwUninitializedPropertyAccessException(Strings.of(""));

            int centerX = center.x;
            if (center == null) Preconditions2.throwUninitializedPropertyAccessException(Strings.of(""));

            int centerY = center.y;
            Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, computeMaxRadius(view));
            return new AnimatorWrapper(animator);
        }
        return null;
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        Preconditions2.checkNotNullParameter(sceneRoot, Strings.of(""));
        Preconditions2.checkNotNullParameter(view, Strings.of(""));

        // Without a start capture there is no prior visible state to shrink from.
        if (startValues == null) return null;

        computeCenter(sceneRoot, view);
        if (center == null) Preconditions2.throwUninitializedPropertyAccessException(Strings.of(""));

        int centerX = center.x;
        if (center == null) Preconditions2.throwUninitializedPropertyAccessException(Strings.of(""));

        int centerY = center.y;
        // Here the radii are swapped compared with onAppear, so the circle shrinks from the full
        // radius down to endRadius.
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, computeMaxRadius(view), endRadius);
        return new AnimatorWrapper(animator);
    }
}
