/*
 * Unchecked exception holding a message and optionally its underlying cause.
 */
package app.ui;

public final class AppException extends RuntimeException {

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Exception cause) {
        super(message, cause);
    }
}
