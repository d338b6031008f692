/*
 * A single-method factory: given a reflective Type, return a T.
 */
package app.ui;

import java.lang.reflect.Type;

public interface InstanceCreator<T> {
    /**
     * Produces a value of T for the given reflective Type.
     */
    T createInstance(Type type);
}
