package app.ui;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

/**
 * Decides, from the state a {@link ConstraintTracker} follows, whether the work that needs the condition
 * is held back.
 */
public abstract class ConditionController<T> {
    public final ConstraintTracker<T> tracker;

    public ConditionController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /** Whether this controller governs the work. */
    public abstract boolean evaluate(TaskSpec taskInfo);

    /** Whether the work is held back in the tracked state. */
    public abstract boolean negate(T value);
}
