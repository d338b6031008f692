/*
 * Holds a single instance with playTogether, which hands the animators to AnimatorMerger. It also
 * holds an abstract listener base whose five transition callbacks are empty, so subclasses
 * override only the events they need.
 */
package app.ui;

import android.animation.Animator;
import android.transition.Transition;

/** Helpers for the screen transitions. */
public final class TransitionCallbacks {
    public static final TransitionCallbacks INSTANCE = new TransitionCallbacks();

    private TransitionCallbacks() {
    }

    /** One animator that runs the given ones together. */
    public final Animator playTogether(Animator... animators) {
        // The varargs array is passed on as given, to be combined into one animator.
        return AnimatorMerger.INSTANCE.merge(animators);
    }

    /** A transition listener whose callbacks do nothing unless overridden. */
    public abstract static class TransitionListener implements Transition.TransitionListener {
        @Override
        public void onTransitionStart(Transition transition) {
        }

        @Override
        public void onTransitionEnd(Transition transition) {
        }

        @Override
        public void onTransitionCancel(Transition transition) {
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }
    }
}
