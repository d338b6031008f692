package app.ui;

import kotlinx.coroutines.DebugStringsKt;

/** The debug-string helpers of kotlinx coroutines under the names the decompiled code uses. */
public final class DebugStrings {
    private DebugStrings() {
    }

    public static String classSimpleName(Object value) {
        return DebugStringsKt.getClassSimpleName(value);
    }

    public static String hexAddress(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }
}
