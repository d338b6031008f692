/*
 * Declares two float accessors, each keyed by an object, a text and an index.
 */
package app.ui;

public class FieldAccessor {
    public void writeFloat(Object device, String text, int index, float width) {
        throw null;
    }

    public float readFloat(Object device, String text, int index) {
        throw null;
    }
}
