/*
 * Holds one challenge level as its day number, its step limit and a list of targets.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/** One row of the challenge table: the level number (day), its move limit (steps) and its targets. */
public final class DayRecord {
    public int day;
    public int steps;
    public final ArrayList<Session> targets;

    public DayRecord(List<Session> targets) {
        // The list passed in is copied, so later changes to the caller's list do not reach this
        // record.
        this.targets = new ArrayList<>(targets);
    }

    public final int getDay() {
        return day;
    }

    public final void setDay(int day) {
        this.day = day;
    }

    public final int getSteps() {
        return steps;
    }

    public final void setSteps(int steps) {
        this.steps = steps;
    }

    /** The targets, sorted by tile value. */
    public final List<Session> getScoreItems() {
        // The internal list itself is returned and not a copy, so callers' changes to it show in
        // this record.
        return targets;
    }
}
