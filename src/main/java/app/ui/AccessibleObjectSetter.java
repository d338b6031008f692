/*
 * Makes any reflected member usable by switching off Java language access checks on it.
 */
package app.ui;

import java.lang.reflect.AccessibleObject;

public final class AccessibleObjectSetter extends ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
