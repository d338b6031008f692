package app.ui;

import com.google.gson.stream.JsonToken;

/** Gson's {@link JsonToken}s that the decompiled code compares with. */
public final class JsonInputToken {
    public static final JsonToken NULL = JsonToken.NULL;

    private JsonInputToken() {
    }
}
