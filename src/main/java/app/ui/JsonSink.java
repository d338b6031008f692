/*
 * Chainable output for JSON text: every write returns a JsonSink and may throw IOException.
 */
package app.ui;

import java.io.IOException;

/** Where a JSON string is written: single characters, ranges of a string and whole strings. */
public interface JsonSink {
    JsonSink writeChar(int c) throws IOException;

    JsonSink writeRange(String string, int beginIndex, int endIndex) throws IOException;

    JsonSink writeString(String string) throws IOException;
}
