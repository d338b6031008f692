/*
 * Lower-case alias that passes decode straight to Strings.decode.
 */
package app.ui;

/** Lower-case alias of {@link Strings} that some classes call. */
public final class strings {
    private strings() {
    }

    public static String decode(String value) {
        return Strings.decode(value);
    }
}
