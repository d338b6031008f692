/*
 * Forwards typed system-property lookups to the systemProp functions of kotlinx coroutines, which
 * return the default when the property is absent. The $default variants serve Kotlin call sites
 * that left out the range arguments.
 */
package app.ui;

import kotlinx.coroutines.internal.SystemPropsKt;

/** Typed system-property reads for ResourceLookupKt, through kotlinx coroutines. */
public final class AttributeReader {
    private AttributeReader() {
    }

    public static boolean readBoolean(String name, boolean defaultValue) {
        return SystemPropsKt.systemProp(name, defaultValue);
    }

    public static int readInt(String name, int defaultValue, int minValue, int maxValue) {
        return SystemPropsKt.systemProp(name, defaultValue, minValue, maxValue);
    }

    /** {@link #readInt} with Kotlin's default arguments: bit 4 of {@code mask} leaves the minimum at 1, bit 8 the maximum unbounded. */
    public static int readInt$default(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        // Example: mask 12 sets both bits, so the call becomes (name, defaultValue, 1,
        // Integer.MAX_VALUE) whatever minValue and maxValue were passed; marker is never read.
        return SystemPropsKt.systemProp(name, defaultValue, (mask & 4) != 0 ? 1 : minValue,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    public static long readLong(String name, long defaultValue, long minValue, long maxValue) {
        return SystemPropsKt.systemProp(name, defaultValue, minValue, maxValue);
    }

    /** {@link #readLong} with Kotlin's default arguments: bit 4 of {@code mask} leaves the minimum at 1, bit 8 the maximum unbounded. */
    public static long readLong$default(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        // Same mask handling with long bounds, 1L and Long.MAX_VALUE.
        return SystemPropsKt.systemProp(name, defaultValue, (mask & 4) != 0 ? 1L : minValue,
                (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }
}
