/*
 * A ValidationException subtype that carries a message and, optionally, an underlying cause.
 */
package app.ui;

public class ComponentException extends ValidationException {
    public ComponentException(String message) {
        super(message);
    }

    public ComponentException(String message, Throwable cause) {
        super(message, cause);
    }
}
