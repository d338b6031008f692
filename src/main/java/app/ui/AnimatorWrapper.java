/*
 * Delegates to an inner Animator but reports itself, not the inner animator, to listeners. Each
 * added listener gets a forwarding wrapper, stored in listeners and keyed by the original, so
 * removeListener can find the wrapper to detach. Pause and resume do nothing, and isPaused is
 * always false. Start, stop, timing and target calls go straight to the inner animator.
 */
package app.ui;

import android.animation.Animator;
import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands every call on to the animator it wraps, except pause and resume, which it ignores: a circular reveal
 * cannot be paused, and transitions pause their animators.
 */
public final class AnimatorWrapper extends Animator {
    public final Animator animator;
    /**
     * Maps each caller's listener to the forwarding wrapper registered on the inner animator; a
     * listener appears at most once.
     */
    public final HashMap<AnimatorListener, AnimatorListener> listeners = new HashMap<>();

    public AnimatorWrapper(Animator animator) {
        Preconditions2.checkNotNullParameter(animator, Strings.of(""));
        this.animator = animator;
    }

    @Override
    public void addListener(final AnimatorListener listener) {
        AnimatorListener wrapper = new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Passes the wrapper as the animation, so listeners see the object they registered
                // on rather than the inner animator.
                listener.onAnimationStart(AnimatorWrapper.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(AnimatorWrapper.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(AnimatorWrapper.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat(AnimatorWrapper.this);
            }
        };
        // A listener that is already present is skipped, so it is never called twice; the wrapper
        // built above is then discarded.
        if (!listeners.containsKey(listener)) {
            listeners.put(listener, wrapper);
            animator.addListener(wrapper);
        }
    }

    @Override
    public void removeListener(AnimatorListener listener) {
        AnimatorListener wrapper = listeners.remove(listener);
        if (wrapper != null) {
            animator.removeListener(wrapper);
        }
    }

    @Override
    public void removeAllListeners() {
        listeners.clear();
        // removeAllListeners on the inner animator also drops any listener attached to it
        // directly, not only the wrappers.
        animator.removeAllListeners();
    }

    @Override
    public ArrayList<AnimatorListener> getListeners() {
        // Returns the caller's own listeners, not the wrappers, in a new list whose order follows
        // the hash map rather than the order they were added.
        return new ArrayList<>(listeners.keySet());
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public void end() {
        animator.end();
    }

    @Override
    public long getStartDelay() {
        return animator.getStartDelay();
    }

    @Override
    public void setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
    }

    @Override
    public Animator setDuration(long duration) {
        animator.setDuration(duration);
        // Returns the wrapper rather than the inner animator, so chained calls keep going through
        // it.
        return this;
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

    @Override
    public void setInterpolator(TimeInterpolator value) {
        animator.setInterpolator(value);
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return animator.getInterpolator();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public boolean isStarted() {
        return animator.isStarted();
    }

    @Override
    public void setTarget(Object target) {
        animator.setTarget(target);
    }

    @Override
    public void setupStartValues() {
        animator.setupStartValues();
    }

    @Override
    public void setupEndValues() {
        animator.setupEndValues();
    }
}
