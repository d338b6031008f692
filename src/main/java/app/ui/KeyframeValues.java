/*
 * Holds a start and an end value of one type; setValues overwrites both and returns the same
 * instance for chaining.
 */
package app.ui;

public class KeyframeValues<T> {
    public T start;
    public T end;

    public KeyframeValues<T> setValues(float keyframeStartProgressAbsolute, float startProgressRelative, T valueStart, T valueEnd, float startSpeed, float endSpeed, float interpolationProgress) {
        this.start = valueStart;
        this.end = valueEnd;
        return this;
    }
}
