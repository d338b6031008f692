/*
 * Wraps a value so that several observers of the same event consume it only once.
 */
package app.ui;

/** A value sent once through LiveData: {@link #getContent()} hands it out the first time only. */
public final class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public T getContent() {
        // Every call after the first returns null, and so does the first when the content itself
        // was null.
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
