/*
 * Forwards decode to Strings.decode, so the value comes back as passed.
 */
package app.ui;

/** Alias of {@link Strings} that some classes call. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return Strings.decode(value);
    }
}
