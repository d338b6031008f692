/*
 * Holds one widget's layout state: four anchors created with this node as their owner, one run per
 * axis, the parent, and the x and y that a run settles. load must give the anchors their solver
 * variables before solving, and release clears the links before the node is reused.
 */
package app.ui;

/**
 * A widget of the constraint layout: its four side anchors, its horizontal and vertical runs, its parent
 * and the position the runs resolved.
 */
public class Node {
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.LEFT);
    public final ConstraintAnchor topAnchor = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.TOP);
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.RIGHT);
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor(this, ConstraintAnchor.AnchorType.BOTTOM);
    public final Solver horizontalRun = new Solver(this);
    public final Solver verticalRun = new Solver(this);
    public Node parent;
    public String debugName;
    public int visibility;
    public int baselineDistance;
    public int x;
    public int y;

    public Node() {
        // The horizontal run keeps whatever orientation Solver starts with; only the vertical run
        // is set to 1.
        verticalRun.orientation = 1;
    }

    public void setFinalHorizontal(int x) {
        this.x = x;
    }

    public void setFinalVertical(int y) {
        this.y = y;
    }

    public String getDebugName() {
        return debugName;
    }

    public boolean hasBaseline() {
        // A zero or negative distance counts as no baseline.
        return baselineDistance > 0;
    }

    public int getVisibility() {
        return visibility;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    /** Drops every connection and the parent. */
    public void release() {
        leftAnchor.reset();
        topAnchor.reset();
        rightAnchor.reset();
        bottomAnchor.reset();
        // Runs, x, y, visibility and debugName are kept; only the connections and the parent are
        // dropped.
        parent = null;
    }

    /** Gives each anchor its solver variable from the cache. */
    public void load(ResourceCache cache) {
        leftAnchor.addToSolver(cache);
        topAnchor.addToSolver(cache);
        rightAnchor.addToSolver(cache);
        bottomAnchor.addToSolver(cache);
    }
}
