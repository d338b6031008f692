package app.ui;

import java.io.BufferedReader;

import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

/** Kotlin's reader extensions ({@link TextStreamsKt}) under the names the level table reader uses. */
public final class ReaderLines {
    private ReaderLines() {
    }

    /** The reader's lines, read lazily. */
    public static Sequence<String> lines(BufferedReader reader) {
        return TextStreamsKt.lineSequence(reader);
    }
}
