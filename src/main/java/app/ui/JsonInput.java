package app.ui;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/** Gson's {@link JsonReader} under the name the decompiled code uses. */
public class JsonInput extends JsonReader {
    public JsonInput(Reader in) {
        super(in);
    }
}
