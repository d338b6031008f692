/*
 * Composite Node that keeps its child nodes in a list. load runs the group's own super call first
 * and then each child. release handles the children before the super call. addChild reparents a
 * node, and removeChild detaches and releases one node.
 */
package app.ui;

import java.util.ArrayList;

public class SceneGroup extends Node {

    public ArrayList<Node> children = new ArrayList<>();

    public ArrayList<Node> getChildren() {
        return children;
    }

    public void refreshChildren() {
        if (children == null) {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            Node scene = children.get(i);
            if (scene instanceof SceneGroup) {
                ((SceneGroup) scene).refreshChildren();
            }
        }
    }

    /**
     * The child is released whether or not it was in the list, and its parent reference is left
     * unchanged.
     */
    public void removeChild(Node child) {
        children.remove(child);
        child.release();
    }

    @Override
    public void release() {
        // Children are released, as removeChild releases them.
        for (Node child : children) {
            child.release();
        }
        // Clearing after the loop rather than inside it keeps the for-each iterator valid.
        children.clear();
        super.release();
    }

    public void removeAllChildren() {
        // Drops the children without releasing them or resetting their parents.
        children.clear();
    }

    @Override
    public void load(ResourceCache textureLib) {
        super.load(textureLib);
        // The size is read once, so children added during a child's load are not loaded in this
        // pass.
        int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).load(textureLib);
        }
    }

    public void addChild(Node child) {
        // If the child's parent is already this group, the add leaves two entries and the remove
        // drops the first one, so the child ends up last.
        children.add(child);
        // A moved child leaves its old parent's list unreleased; the old parent must be a SceneGroup.
        if (child.getParent() != null) {
            ((SceneGroup) child.getParent()).children.remove(child);
        }
        child.setParent(this);
    }
}
