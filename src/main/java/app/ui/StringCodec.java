/*
 * Forwards decode to Strings.decode, which returns its argument exactly as given.
 */
package app.ui;

/** Alias of {@link Strings} that some classes call. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String value) {
        return Strings.decode(value);
    }
}
