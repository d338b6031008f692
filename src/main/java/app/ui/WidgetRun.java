/*
 * Dependency node built on a Solver, adding nothing to its parent.
 */
package app.ui;

/** A node holding a resolved dimension of a run, which other nodes scale by a multiplier. */
public class WidgetRun extends DependencyNode {
    public WidgetRun(Solver solver) {
        super(solver);
    }
}
