package app.ui;

import kotlin.text.StringsKt;

/** Kotlin's string helpers ({@link StringsKt}) under the names the app calls them by. */
public final class StringUtils {
    private StringUtils() {
    }

    /** {@code equals(other, ignoreCase)}; either string may be null. */
    public static boolean equalsIgnoreCase(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean textEquals(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Kotlin's {@code startsWith$default}: bit 2 of {@code mask} leaves {@code ignoreCase} false. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** Whether {@code text} starts with {@code prefix}, as {@link #startsWith(String, String, boolean, int, Object)}. */
    public static boolean matchesText(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return startsWith(text, prefix, ignoreCase, mask, marker);
    }
}
