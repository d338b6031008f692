/*
 * Picks one shared accessor once, at class load: AccessibleObjectSetter below major version 9,
 * ModernAccessor otherwise; callers reach it through getInstance and call makeAccessible.
 */
package app.ui;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    public static final ReflectionAccessor instance = SdkVersion.getMajorVersion() < 9 ? new AccessibleObjectSetter() : new ModernAccessor();

    public static ReflectionAccessor getInstance() {
        return instance;
    }

    public abstract void makeAccessible(AccessibleObject it);
}
