package app.ui;

import kotlinx.coroutines.internal.SystemPropsKt;

/** System properties and the processor count for ResourceLookupKt, read through kotlinx coroutines. */
public final class ResourceIds2 {
    private ResourceIds2() {
    }

    /** The system property, or null. */
    public static String readString(String name) {
        return SystemPropsKt.systemProp(name);
    }

    /** The number of processors available. */
    public static int getDefaultInt() {
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }
}
