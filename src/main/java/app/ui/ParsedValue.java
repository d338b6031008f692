package app.ui;

/** A value a {@link JsonParser} produces. */
public class ParsedValue {
}
