package app.ui;

import kotlinx.coroutines.DebugStringsKt;

/** The class name and hex address InvokeOnCancel's toString shows, from kotlinx coroutines. */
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
