package app.ui;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/** Gson's {@link JsonWriter}, whose null literal the decompiled code writes with {@link #writeNull}. */
public class JsonOutput extends JsonWriter {
    public JsonOutput(Writer out) {
        super(out);
    }

    public JsonWriter writeNull() throws IOException {
        return nullValue();
    }
}
