/*
 * Runs a ValueCallback on a value and returns whatever the callback gives back.
 */
package app.ui;

/** Applies a callback to a value. */
public final class Builder {
    private Builder() {
    }

    @SuppressWarnings("unchecked")
    public static Object apply(Object value, ValueCallback callback) {
        return callback.invoke(value);
    }
}
