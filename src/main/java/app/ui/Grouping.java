/*
 * Collects connected widgets into groups by walking their anchors recursively, one orientation at
 * a time.
 */
package app.ui;

import java.util.ArrayList;

/** Groups widgets with the widgets anchored to them. */
public final class Grouping {
    private Grouping() {
    }

    /**
     * Puts {@code node} into {@code group} (a new group in {@code groups} when null) with, in turn, every
     * widget anchored to its sides along {@code orientation}.
     */
    public static WidgetGroup findDependents(Node node, int orientation, ArrayList<WidgetGroup> groups, WidgetGroup group) {
        if (group == null) {
            // The new group is added to groups before the walk, so callers find it there even if
            // it ends up holding one node.
            group = new WidgetGroup(orientation);
            groups.add(group);
        }
        // When add returns false, the walk stops at this node and its anchors are not followed.
        if (!group.add(node)) {
            return group;
        }
        // Orientation 0 follows left and right anchors; any other value follows top and bottom.
        if (orientation == 0) {
            node.leftAnchor.findDependents(orientation, groups, group);
            node.rightAnchor.findDependents(orientation, groups, group);
        } else {
            node.topAnchor.findDependents(orientation, groups, group);
            node.bottomAnchor.findDependents(orientation, groups, group);
        }
        return group;
    }
}
