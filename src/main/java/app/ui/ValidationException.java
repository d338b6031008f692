package app.ui;

/**
 * Exception whose detail message, when given, must not be empty.
 */
public class ValidationException extends Exception {

    /**
     * Leaves the message null; the non-empty rule applies only when a message is given.
     */
    @Deprecated
    public ValidationException() {
    }

    public ValidationException(String message) {
        super(message);
        // An empty message throws instead of constructing.
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }
}
