package app.ui;

import java.lang.reflect.Type;

public interface Deserializer<T> {
    /**
     * Produces a value of T for the given reflective Type.
     */
    T deserialize(Type type);
}
