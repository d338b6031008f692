package app.ui;

/** Base of the view elements. */
public class ElementBase {
}
