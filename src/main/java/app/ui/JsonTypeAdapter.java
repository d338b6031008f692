package app.ui;

import java.io.IOException;
import com.google.gson.JsonElement;

public abstract class JsonTypeAdapter<T> {
    public abstract void write(JsonOutput out, T value) throws IOException;

    public final JsonElement toJsonTree(T src) {
        try {
            JsonTreeOutput jsonWriter = new JsonTreeOutput();
            write(jsonWriter, src);
            return jsonWriter.getTree();
        } catch (IOException e) {
            throw new JsonIoException(e);
        }
    }

    public abstract T read(JsonInput in) throws IOException;

    public final JsonTypeAdapter<T> nullSafe() {
        return new JsonTypeAdapter<T>() {
            @Override
            public void write(JsonOutput out, T value) throws IOException {
                if (value == null) {
                    out.writeNull();
                } else {
                    JsonTypeAdapter.this.write(out, value);
                }
            }

            @Override
            public T read(JsonInput in) throws IOException {
                if (in.peek() == JsonInputToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return JsonTypeAdapter.this.read(in);
            }
        };
    }
}
