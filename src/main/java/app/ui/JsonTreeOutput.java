package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/** A {@link JsonOutput} that builds a tree of JSON elements, handing every write to Gson's {@link JsonTreeWriter}. */
public class JsonTreeOutput extends JsonOutput {
    private static final Writer UNWRITABLE = new Writer() {
        @Override
        public void write(char[] buffer, int offset, int counter) {
            throw new AssertionError();
        }

        @Override
        public void flush() {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };

    public final JsonTreeWriter tree = new JsonTreeWriter();

    public JsonTreeOutput() {
        super(UNWRITABLE);
    }

    /** The element written. */
    public JsonElement getTree() {
        return tree.get();
    }

    @Override
    public JsonWriter beginArray() throws IOException {
        tree.beginArray();
        return this;
    }

    @Override
    public JsonWriter endArray() throws IOException {
        tree.endArray();
        return this;
    }

    @Override
    public JsonWriter beginObject() throws IOException {
        tree.beginObject();
        return this;
    }

    @Override
    public JsonWriter endObject() throws IOException {
        tree.endObject();
        return this;
    }

    @Override
    public JsonWriter name(String name) throws IOException {
        tree.name(name);
        return this;
    }

    @Override
    public JsonWriter value(String value) throws IOException {
        tree.value(value);
        return this;
    }

    @Override
    public JsonWriter jsonValue(String value) throws IOException {
        tree.jsonValue(value);
        return this;
    }

    @Override
    public JsonWriter nullValue() throws IOException {
        tree.nullValue();
        return this;
    }

    @Override
    public JsonWriter value(boolean value) throws IOException {
        tree.value(value);
        return this;
    }

    @Override
    public JsonWriter value(Boolean value) throws IOException {
        tree.value(value);
        return this;
    }

    @Override
    public JsonWriter value(float value) throws IOException {
        tree.value(value);
        return this;
    }

    @Override
    public JsonWriter value(double value) throws IOException {
        tree.value(value);
        return this;
    }

    @Override
    public JsonWriter value(long value) throws IOException {
        tree.value(value);
        return this;
    }

    @Override
    public JsonWriter value(Number value) throws IOException {
        tree.value(value);
        return this;
    }

    @Override
    public void flush() throws IOException {
        tree.flush();
    }

    @Override
    public void close() throws IOException {
        tree.close();
    }
}
