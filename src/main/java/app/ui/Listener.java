/*
 * A single callback that takes the object an event concerns and its data.
 */
package app.ui;

/** Told of an event: the object it concerns and its data. */
public interface Listener {
    void onEvent(Object impl, Object data);
}
