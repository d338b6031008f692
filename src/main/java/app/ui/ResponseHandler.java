/*
 * Abstract consumer of a Gson JsonReader stream, with one shared static instance field.
 */
package app.ui;

import java.io.IOException;
import com.google.gson.stream.JsonReader;

public abstract class ResponseHandler {
    public static ResponseHandler instance;

    public abstract void handleResponse(JsonReader reader) throws IOException;
}
