/*
 * Positions a guide node as a solver inside its parent's layout runs. The constructor resets the
 * node's horizontal and vertical runs and caches the guide's orientation. connectNodes must run
 * before onUpdate, because onUpdate reads the first target that connectNodes attaches. onUpdate
 * turns that target into the guide's start value. applyPosition then copies the resolved value
 * onto the widget.
 */
package app.ui;

public class ChainConstraint extends Solver {
    public ChainConstraint(Node node) {
        super(node);
        node.horizontalRun.resetRun();
        node.verticalRun.resetRun();
        this.orientation = ((GuideNode) node).getOrientation();
    }

    @Override
    public void onUpdate(Dependency dependency) {
        // Nothing to compute until the start has been marked updated, and a start that is already
        // resolved is left alone so its value is set once.
        if (!this.start.updated) return;
        if (this.start.resolved) return;
        // Takes the percent of the first target's value and adds 0.5 before the int cast, so
        // non-negative results round half up. For example, a percent of 0.25 of 400 gives 100.5,
        // which truncates to 100.
        this.start.resolve(((int) (((float) ((GuideNode) this.widget).getPercent()) * this.start.targets.get(0).value + 0.5f)));
    }

    @Override
    public void connectNodes() {
        GuideNode guide = (GuideNode) this.widget;
        int begin = guide.getBegin();
        int end = guide.getEnd();
        guide.getPercent();
        // Orientation 1 wires the guide into the parent's horizontal run; any other value uses the
        // vertical run.
        if (guide.getOrientation() == 1) {
            if (begin != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependents.add(this.start);
                // A begin of -1 means unset. When begin is set, the start follows the parent's run
                // start with a positive offset; otherwise a set end follows the parent's run end
                // with a negated offset.
                this.start.offset = begin;
            } else if (end != -1) {
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(this.start);
                this.start.offset = -end;
            } else {
                // With neither begin nor end set, the start is flagged as root and only records
                // the parent's end as its first target, which onUpdate scales by percent.
                this.start.isRoot = true;
                this.start.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(this.start);
            }

            // The guide's own run start and end are made to follow this solver's start, so both
            // edges take the same value.
            this.addConnection(this.widget.horizontalRun.start);
            this.addConnection(this.widget.horizontalRun.end);
        } else {
            if (begin != -1) {
                this.start.targets.add(this.widget.parent.verticalRun.start);
                this.widget.parent.verticalRun.start.dependents.add(this.start);
                this.start.offset = begin;
            } else if (end != -1) {
                this.start.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(this.start);
                this.start.offset = -end;
            } else {
                this.start.isRoot = true;
                this.start.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(this.start);
            }

            this.addConnection(this.widget.verticalRun.start);
            this.addConnection(this.widget.verticalRun.end);
        }

    }

    @Override
    public void applyPosition() {
        if (((GuideNode) this.widget).getOrientation() == 1) {
            this.widget.setFinalHorizontal(this.start.value);
        } else {
            this.widget.setFinalVertical(this.start.value);
        }

    }

    @Override
    public void resetRun() {
        this.start.reset();
    }

    @Override
    public boolean supportsWrap() {
        return false;
    }

    /**
     * Links both ways: the node is added to the start's dependents and the start is added to the
     * node's targets.
     */
    public final void addConnection(DependencyNode node) {
        this.start.dependents.add(node);
        node.targets.add(this.start);
    }
}
