package app.ui;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's {@code split} with its defaults, as compiled Kotlin calls it ({@code split$default}). */
public final class TextSplitter {
    private TextSplitter() {
    }

    /**
     * Splits {@code text} around the delimiters. Bit 1 of {@code mask} (2) takes the default for
     * {@code ignoreCase} (false), bit 2 (4) the default for {@code limit} (0, no limit).
     */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        // For example, mask 6 sets both bits, so the call splits case-sensitively with no limit
        // whatever ignoreCase and limit hold. Mask 0 passes both values through as given.
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
