package app.ui;

/** A record registered in a {@link NameRegistry}. */
public class NameRecord {
}
