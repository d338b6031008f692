/*
 * A single getter for the animation's current value of type A.
 */
package app.ui;

/** An animation over keyframes of type K whose current value is of type A. */
public interface KeyframeValueCallback<K, A> {
    A getValue();
}
