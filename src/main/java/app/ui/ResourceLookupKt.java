/*
 * Stateless static forwarders. String lookups go to kotlinx SystemPropsKt.systemProp, while
 * boolean, int and long lookups go to AttributeReader. The default int is the processor count that
 * SystemPropsKt reports.
 */
package app.ui;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ResourceLookupKt {
    public static final String getString(String str) {
        return SystemPropsKt.systemProp(str);
    }

    public static final boolean getBoolean(String str, boolean z) {
        return AttributeReader.readBoolean(str, z);
    }

    public static final int getInt(String str, int i, int i2, int i3) {
        return AttributeReader.readInt(str, i, i2, i3);
    }

    public static int getIntAttr(String str, int i, int i2, int i3, int i4, Object obj) {
        // Unlike getInt, this passes its extra int and Object arguments through to readInt$default
        // unchanged.
        return AttributeReader.readInt$default(str, i, i2, i3, i4, obj);
    }

    public static final long getLong(String str, long j, long j2, long j3) {
        return AttributeReader.readLong(str, j, j2, j3);
    }

    /**
     * This is the same pass-through as getIntAttr, for long values.
     */
    public static long getLongAttr$default(String str, long j, long j2, long j3, int i, Object obj) {
        return AttributeReader.readLong$default(str, j, j2, j3, i, obj);
    }

    public static final int getDefaultInt() {
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }
}
