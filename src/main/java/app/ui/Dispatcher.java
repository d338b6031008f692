package app.ui;

import java.util.ArrayList;

/** Groups widgets with the widgets anchored to them. */
public final class Dispatcher {
    private Dispatcher() {
    }

    /**
     * Puts {@code node} into {@code group} (a new group in {@code groups} when null) with, in turn, every
     * widget anchored to its sides along {@code orientation}.
     */
    public static Callback4 collect(Node node, int orientation, ArrayList<Callback4> groups, Callback4 group) {
        if (group == null) {
            group = new Callback4(orientation);
            groups.add(group);
        }
        if (!group.add(node)) {
            return group;
        }
        if (orientation == 0) {
            node.leftAnchor.updateDependents(orientation, groups, group);
            node.rightAnchor.updateDependents(orientation, groups, group);
        } else {
            node.topAnchor.updateDependents(orientation, groups, group);
            node.bottomAnchor.updateDependents(orientation, groups, group);
        }
        return group;
    }
}
