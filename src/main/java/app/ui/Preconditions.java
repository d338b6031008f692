/*
 * Gathers checks from three sources behind one class name. Each throws on null or empty input, and
 * every method except checkNotNullValue returns its argument so the call can wrap an expression.
 */
package app.ui;

/** Null checks of {@link ViewUtils} and {@link ValidationException}: Dagger's, Kotlin's expression check, and a non-empty string check. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    /**
     * The message is used only when reference is null.
     */
    public static <T> T checkNotNull(T reference, String message) {
        return dagger.internal.Preconditions.checkNotNull(reference, message);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Preconditions2.checkNotNullExpressionValue(value, expression);
    }

    /** Returns {@code string}; an empty or null one throws {@link IllegalArgumentException} with the message. */
    public static String checkNotEmpty(String string, Object errorMessage) {
        if (string == null || string.isEmpty()) {
            // String.valueOf turns a null message into the text "null" instead of failing a second
            // time.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }
}
