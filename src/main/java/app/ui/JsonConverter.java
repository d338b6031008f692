package app.ui;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson under the name the engine calls it by: the saved games and their histories are its JSON. */
public final class JsonConverter {
    private static final Gson GSON = new Gson();

    public String toJson(Object value) {
        return GSON.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
