package app.ui;

/**
 * Settings a ContextualService is built with; it carries no values of its own.
 */
public final class Settings2 {
}
