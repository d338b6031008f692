/*
 * Implements ReflectionAccessor's single hook by handing each field, method or constructor to
 * Gson's ReflectionHelper.makeAccessible.
 */
package app.ui;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.AccessibleObject;

/** The accessor of Java 9 and later: Gson's {@link ReflectionHelper}, which reports a refusal as a JSON I/O error. */
public final class ModernAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject object) {
        ReflectionHelper.makeAccessible(object);
    }
}
