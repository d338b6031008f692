/*
 * Holds a text and its string options, keeping the given map reference as passed.
 */
package app.ui;

import java.util.Map;

/** A text with its options. */
public class TextData {
    public final String text;
    public final Map<String, String> options;

    public TextData(String text, Map<String, String> options) {
        this.text = text;
        this.options = options;
    }
}
