/*
 * Runs tile animations on each view's own ViewPropertyAnimator, and every one goes through
 * prepare, which cancels what the view was running and resets duration, delay and listener.
 * Sliding and moving also restore scale and alpha to 1, so a tile caught mid-fade or mid-scale
 * ends whole.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * The animations of the board's tiles. Each sets every property of the view's animator that an earlier
 * animation may have left behind (delay, listener), since a view keeps one animator.
 */
public final class TileAnimations {
    private TileAnimations() {
    }

    public static ViewPropertyAnimator prepare(View view, long duration, long delay, Animator.AnimatorListener listener) {
        ViewPropertyAnimator animator = view.animate();
        // Cancelling first stops the running animation, so the new one starts from the view's
        // present values.
        animator.cancel();
        return animator.setDuration(duration).setStartDelay(delay).setListener(listener);
    }

    /** Slides a tile to the given place, where it is then removed by the listener (a merge). */
    public static void slideTo(View view, float x, float y, long duration, Animator.AnimatorListener listener) {
        // A missing view is skipped, so its listener is never called.
        if (view == null) {
            return;
        }
        prepare(view, duration, 0, listener).setInterpolator(new AccelerateDecelerateInterpolator()).x(x).y(y)
                .scaleX(1f).scaleY(1f).alpha(1f);
    }

    /** Moves a tile to the given place. */
    public static void moveTo(View view, float x, float y, long duration) {
        prepare(view, duration, 0, null).setInterpolator(new AccelerateDecelerateInterpolator()).x(x).y(y)
                .scaleX(1f).scaleY(1f).alpha(1f);
    }

    /** Grows a tile from nothing, after the delay (the new tile of a merge). */
    public static void scaleIn(View view, long duration, long delay, Animator.AnimatorListener listener) {
        // Scale is set to zero before animating so the tile grows from nothing; the overshoot
        // interpolator lets it pass full size and settle back.
        view.setScaleX(0f);
        view.setScaleY(0f);
        prepare(view, duration, delay, listener).setInterpolator(new OvershootInterpolator()).scaleX(1f).scaleY(1f);
    }

    /** Fades a new tile in. */
    public static void fadeIn(View view, long duration, Animator.AnimatorListener listener) {
        // The tile starts transparent at half size, so it both fades in and grows to full size.
        view.setAlpha(0f);
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        prepare(view, duration, 0, listener).setInterpolator(new DecelerateInterpolator())
                .alpha(1f).scaleX(1f).scaleY(1f);
    }

    /** Fades a tile out; the listener removes it (GridTileLayout.createTile makes a reused view whole again). */
    public static void fadeOut(final View view, long duration, final Animator.AnimatorListener listener) {
        prepare(view, duration, 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is cleared at the end so this wrapper is not left on the view's
                // animator for its next animation. The caller's listener runs after that.
                view.animate().setListener(null);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        }).setInterpolator(new AccelerateDecelerateInterpolator()).alpha(0f);
    }
}
