package app.ui;

import kotlin.text.StringsKt;

/** Kotlin's {@code startsWith} with its defaults ({@code mask} bit 2: ignoreCase left out, so false). */
public final class cg1 {
    private cg1() {
    }

    public static boolean this_(String text, String prefix, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
