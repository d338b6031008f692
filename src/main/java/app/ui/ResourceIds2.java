package app.ui;

import kotlinx.coroutines.internal.SystemPropsKt;

/** The system-property readers of kotlinx coroutines under the names the decompiled code uses. */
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
