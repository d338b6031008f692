package app.ui;

import java.util.ArrayList;
import java.util.List;

public class DependencyNode implements Dependency {
    public Dependency listener = null;
    public int value; // the resolved value
    public int offset; // added to the target's value when resolving
    public boolean isRoot = false; // when set, updates are handed to the solver
    public boolean updated = false; // is this node updated?
    public Type type = Type.UNKNOWN; // the type of this node
    public int multiplier = 1; // multiplies the parent's value
    public WidgetRun parentRun = null;
    public boolean resolved = false; // has this node been resolved?
    public List<Dependency> dependents = new ArrayList<>(); // list of our dependents
    public List<DependencyNode> targets = new ArrayList<>();
    public Solver solver;

    public DependencyNode(Solver solver) {
        this.solver = solver;
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Dependency node : dependents) {
            node.update(node);
        }
    }

    public void reset() {
        targets.clear();
        dependents.clear();
        resolved = false;
        value = 0;
        updated = false;
        isRoot = false;
    }

    public void addDependent(Dependency dependency) {
        dependents.add(dependency);
        if (resolved) {
            dependency.update(dependency);
        }
    }

    @Override
    public void update(Dependency node) {
        // check if we can be resolved...
        for (DependencyNode n : targets) {
            if (!n.resolved) {
                return;
            }
        }
        updated = true;
        // This node is resolved:
        // if the listener set, let's notify
        if (listener != null) {
            listener.update(this);
        }
        // we enqueue ourselves with the solver
        if (isRoot) {
            solver.enqueue(this);
            return;
        }
        DependencyNode target = null;
        int targetCount = 0;
        for (DependencyNode n : targets) {
            if (!(n instanceof WidgetRun)) {
                targetCount++;
                target = n;
            }
        }

        if (target != null && targetCount == 1 && target.resolved) {
            if (parentRun != null) {
                if (!parentRun.resolved) {
                    return;
                }
                offset = multiplier * parentRun.value;
            }
            resolve(target.value + offset);
        }
        if (listener != null) {
            listener.update(this);
        }
    }

    @Override
    public String toString() {
        return solver.widget.getDebugName() + ":" + type + "(" + (resolved ? value : "unresolved") + ") <t=" + targets.size() + ":d=" + dependents.size() + ">";
    }

    public enum Type {
        UNKNOWN, HORIZONTAL_DIMENSION, VERTICAL_DIMENSION, LEFT, RIGHT, TOP, BOTTOM, BASELINE
    }
}
