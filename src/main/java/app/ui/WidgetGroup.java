/*
 * Holds the set of widgets along one orientation, in the order they were added, without
 * duplicates.
 */
package app.ui;

import java.util.ArrayList;

/** The widgets that depend on one another along one orientation. */
public class WidgetGroup {
    public final int orientation;
    public final ArrayList<Node> widgets = new ArrayList<>();

    public WidgetGroup(int orientation) {
        this.orientation = orientation;
    }

    /** Adds the widget; false when it is already in the group. */
    public boolean add(Node widget) {
        // Uses equals and a linear scan, so each add costs time in proportion to the group's size.
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }
}
