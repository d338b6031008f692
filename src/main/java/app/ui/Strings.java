/*
 * Every lookup method returns its argument unchanged, null included. Only nullToEmpty and orEmpty
 * alter a value, and they turn null into an empty string.
 */
package app.ui;

/**
 * The app's string decoder. The app's text is kept unencoded, so every decode-like call hands back
 * the argument it is given, unchanged.
 */
public final class Strings {
    private Strings() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String get(String value) {
        return value;
    }

    public static String getString(String value) {
        return value;
    }

    public static String getText(String value) {
        return value;
    }

    public static String text(String value) {
        return value;
    }

    public static String of(String value) {
        return value;
    }

    public static String nullToEmpty(String value) {
        // A non-null value comes back as the same reference; only null is replaced.
        return value == null ? "" : value;
    }

    public static String orEmpty(String value) {
        return nullToEmpty(value);
    }
}
