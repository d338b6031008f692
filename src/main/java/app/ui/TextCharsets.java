package app.ui;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Kotlin's {@link Charsets} under the name the level table reader uses. */
public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}
