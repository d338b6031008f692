/*
 * Holds a guideline's orientation and position, and its getters only expose those fields.
 */
package app.ui;

/**
 * A guideline widget: vertical (orientation 1) or horizontal, placed at a distance from the parent's begin
 * or end, or at a fraction of its size; -1 marks an unused distance.
 */
public class Guideline extends Node {
    public int orientation;
    /**
     * begin, end and percent all default to -1, so a new guideline has no position until a caller
     * sets one.
     */
    public int begin = -1;
    public int end = -1;
    public float percent = -1;

    public int getOrientation() {
        return orientation;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }

    public float getPercent() {
        return percent;
    }
}
