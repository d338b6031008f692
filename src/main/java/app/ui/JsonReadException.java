/*
 * Unchecked and message-only, so readers can throw it without declaring it.
 */
package app.ui;

/** JSON that is well formed but not what the reader expects. */
public class JsonReadException extends RuntimeException {
    public JsonReadException(String message) {
        super(message);
    }
}
