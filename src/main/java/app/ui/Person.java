package app.ui;

/** The type a {@link Deserializer2} produces. */
public class Person {
}
