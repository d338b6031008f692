/*
 * Builds a TextData from text and a string-to-string options map, passing both unchanged.
 */
package app.ui;

import java.util.Map;

public class TextDataFactory {
  public TextData createTextData(String text, Map<String, String> options) {
    return new TextData(text, options);
  }
}
