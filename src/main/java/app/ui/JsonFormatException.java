/*
 * A checked IOException carrying only a message, so callers must declare or catch it.
 */
package app.ui;

import java.io.IOException;

/** JSON that is not well formed. */
public class JsonFormatException extends IOException {
    public JsonFormatException(String message) {
        super(message);
    }
}
