/*
 * Both dependency nodes are built with this run as their owner. update and enqueue both route into
 * onUpdate, and applyPosition copies the start node's resolved value into the widget.
 */
package app.ui;

/**
 * The run that resolves one widget along one orientation (0 horizontal, 1 vertical) from its start and
 * end nodes. Updates of the nodes it depends on arrive at {@link #onUpdate}.
 */
public class Solver implements Dependency {
    public Node widget;
    public int orientation;
    public DependencyNode start = new DependencyNode(this);
    public DependencyNode end = new DependencyNode(this);

    public Solver(Node widget) {
        this.widget = widget;
    }

    @Override
    public void update(Dependency node) {
        onUpdate(node);
    }

    public void onUpdate(Dependency dependency) {
    }

    /** Takes over a root node's update. */
    public void enqueue(DependencyNode node) {
        onUpdate(node);
    }

    public void connectNodes() {
    }

    /** Gives the widget the position its start node resolved to. */
    public void applyPosition() {
        // An unresolved start means there is no final position yet, so the widget is left
        // untouched.
        if (!start.resolved) {
            return;
        }
        // Any orientation other than 0 is treated as vertical.
        if (orientation == 0) {
            widget.setFinalHorizontal(start.value);
        } else {
            widget.setFinalVertical(start.value);
        }
    }

    public void resetRun() {
        start.reset();
        end.reset();
    }

    public boolean supportsWrap() {
        return true;
    }
}
