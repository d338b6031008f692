/*
 * Wraps the given animators in one AnimatorSet that starts them together, so the set runs until
 * its longest child ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

/** Combines animators into one that runs them all at once. */
public final class AnimatorMerger {
    public static final AnimatorMerger INSTANCE = new AnimatorMerger();

    private AnimatorMerger() {
    }

    public final Animator merge(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }
}
