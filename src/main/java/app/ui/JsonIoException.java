package app.ui;

import com.google.gson.JsonParseException;

/** An I/O failure while reading or writing JSON (Gson's JSON I/O exception). */
public class JsonIoException extends JsonParseException {
    public JsonIoException(Throwable cause) {
        super(cause);
    }
}
