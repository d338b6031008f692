package app.ui;

/** A piece of scheduled work as the condition controllers see it: its conditions. */
public class TaskSpec {
    public final Conditions conditions;

    public TaskSpec(Conditions conditions) {
        this.conditions = conditions;
    }

    /** The conditions a piece of work waits for. */
    public static class Conditions {
        public final boolean flagRequired;

        public Conditions(boolean flagRequired) {
            this.flagRequired = flagRequired;
        }

        /** Whether the work waits for the tracked flag. */
        public boolean isFlagRequired() {
            return flagRequired;
        }
    }
}
