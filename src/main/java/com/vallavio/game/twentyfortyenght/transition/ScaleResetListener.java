/*
 * A transition listener that restores a view's X and Y scale to the values it was given once the
 * transition ends, and then unregisters itself.
 */
package com.vallavio.game.twentyfortyenght.transition;

import android.transition.Transition;
import android.view.View;

import app.ui.TransitionCallbacks;

public final class ScaleResetListener extends TransitionCallbacks.TransitionListener {
    public final View view;
    public final float startScaleX;
    public final float startScaleY;

    public ScaleResetListener(View view, float startScaleX, float startScaleY) {
        this.view = view;
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // This undoes the scale the animation left behind, so a view that was scaled down while
        // disappearing returns to its normal size.
        this.view.setScaleX(startScaleX);
        this.view.setScaleY(startScaleY);
        // Removing the listener keeps it from firing again if the same transition instance is run
        // later.
        if (transition != null) transition.removeListener(this);
    }
}
