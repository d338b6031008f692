package app.ui;

/** What a {@link JsonParser} parses in. */
public class JsonContext {
}
