/*
 * Callers own the two arrays, and getPos writes into them in place.
 */
package app.ui;

/** A path a widget moves along: its point and velocity at a time from 0 to 1. */
public abstract class PathMotion {
    public abstract void getPos(double time, float[] point, float[] velocity);
}
