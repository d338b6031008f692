/*
 * Holds an immutable index and name pair for subclasses, readable through the fields or the
 * getters.
 */
package app.ui;

/** An entry with its index and name. */
public abstract class BaseEntry {
    public final int index;
    public final String name;

    public BaseEntry(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
