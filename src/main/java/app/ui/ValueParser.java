package app.ui;

import java.io.IOException;

/** Reads one value from JSON, scaling lengths by {@code scale}. */
public interface ValueParser<V> {
    V parse(JsonCodec reader, float scale) throws IOException;
}
