/*
 * Models one side or center point of a Node in a constraint layout. An anchor may point at a
 * target anchor, and the target keeps a set of the anchors that point at it, so each link is
 * recorded on both ends. connect checks type compatibility unless forced, stores the target and
 * registers this anchor with it. reset removes that registration and clears the anchor's own
 * values. getOffset picks between resolvedOffset and computedMargin according to visibility, while
 * margin is a separate value gated by the valid flag. findDependents passes each dependent's owner
 * to Grouping.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ConstraintAnchor {
    /**
     * Solver variable that addToSolver creates on its first call and resets on later calls.
     */
    public Variable dependencyNode;

    public final AnchorType type;

    public final Node owner;

    /**
     * Anchors whose target is this anchor. It is null rather than empty when there are none,
     * because reset sets a target's set back to null once its last dependent leaves.
     */
    public HashSet<ConstraintAnchor> dependents = null;

    public int margin;

    /**
     * Integer.MIN_VALUE means no computed margin was given; getOffset uses this value only in
     * place of resolvedOffset.
     */
    public int computedMargin = Integer.MIN_VALUE;

    /**
     * Receives the margin argument of connect and is what getOffset returns in the ordinary case.
     */
    public int resolvedOffset = 0;

    public ConstraintAnchor target;

    public enum AnchorType
    {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y;

        private AnchorType() {}
    }

    public ConstraintAnchor(Node owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Does nothing when there are no dependents; otherwise hands each dependent's owner to
     * Grouping with the same orientation, group list and group.
     */
    public void findDependents(int orientation, ArrayList<WidgetGroup> groups, WidgetGroup group) {
        HashSet<ConstraintAnchor> dependents = this.dependents;
        if (dependents == null) {
            return;
        }
        Iterator<ConstraintAnchor> iter = dependents.iterator();
        while (iter.hasNext()) {
            ConstraintAnchor x = iter.next();
            Node groupOwner = x.owner;
            Grouping.findDependents(groupOwner, orientation, groups, group);
        }
    }

    public boolean hasDependents() {
        HashSet<ConstraintAnchor> entries = dependents;
        if (entries == null) {
            return false;
        }
        if (entries.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * True as soon as one dependent's opposite anchor on its own node has a target. For example, a
     * dependent LEFT anchor counts when its node's RIGHT anchor is connected.
     */
    public boolean hasResolvedDependents() {
        HashSet<ConstraintAnchor> entries = dependents;
        if (entries != null) {
            Iterator<ConstraintAnchor> iter = entries.iterator();

            while (iter.hasNext()) {
                ConstraintAnchor x = iter.next();

                ConstraintAnchor otherSide = x.getAnchorOnSide();
                if (otherSide.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Pairs LEFT with RIGHT and TOP with BOTTOM on the same owner. BASELINE, the center types and
     * NONE have no opposite side and give null.
     */
    public final ConstraintAnchor getAnchorOnSide() {
        AnchorType anchorType = type;
        Node node = owner;
        switch (anchorType) {
            case BOTTOM:
                return node.topAnchor;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
            case LEFT:
                return node.rightAnchor;
            case RIGHT:
                return node.leftAnchor;
            case TOP:
                return node.bottomAnchor;
        }

        throw new AssertionError(anchorType.name());
    }

    public boolean isConnected() {
        return target != null;
    }

    public AnchorType getType() {
        return type;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * A null target is never compatible. For equal types, BASELINE also needs both owners to have
     * a baseline. For differing types, the result depends on this anchor's type as the switch
     * below shows.
     */
    public boolean isCompatibleWith(ConstraintAnchor target) {
        if (target == null) {
            return false;
        }

        AnchorType targetType = target.getType();
        if (targetType == type) {
            if (type == AnchorType.BASELINE) {
                return target.getOwner().hasBaseline() && getOwner().hasBaseline();
            }
            return true;
        }

        AnchorType tempType = type;

        switch (tempType) {
            // BASELINE accepts every other type except LEFT and RIGHT.
            case BASELINE:
                return (targetType == AnchorType.LEFT ||
                        targetType == AnchorType.RIGHT) ? false : (true);

            // A center-axis or NONE anchor accepts no type other than its own.
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return false;
            case LEFT:
            case RIGHT:
                boolean isHorizontalSimilar = (targetType == AnchorType.LEFT ||
                        targetType == AnchorType.RIGHT);
                // A LEFT anchor may connect to a CENTER_X anchor only when that anchor's owner is
                // a Guideline; on any other owner it gives false.
                if (!(target.getOwner() instanceof Guideline)) {
                    return isHorizontalSimilar;
                }

                if (isHorizontalSimilar || targetType == AnchorType.CENTER_X) {
                    return true;
                } else {
                    return false;
                }
            case TOP:
            case BOTTOM:
                boolean isVerticalSimilar = (targetType == AnchorType.TOP ||
                        targetType == AnchorType.BOTTOM);

                // TOP and BOTTOM follow the same rule on the vertical axis, with CENTER_Y allowed
                // only on a Guideline.
                if (!(target.getOwner() instanceof Guideline)) {
                    return isVerticalSimilar;
                }

                if (isVerticalSimilar) {
                    return true;
                } else if (targetType == AnchorType.CENTER_Y) {
                    return true;
                }
                return false;
            case CENTER:

                // CENTER rejects BASELINE, CENTER_X and CENTER_Y and accepts the remaining types.
                return targetType == AnchorType.BASELINE || targetType == AnchorType.CENTER_X
                        || targetType == AnchorType.CENTER_Y ? false : true;
            default:
                throw new AssertionError(tempType.name());
        }
    }

    /**
     * A null target disconnects through reset and still returns true. The margin argument goes
     * into resolvedOffset, and the margin field and valid flag are left as they were.
     */
    public boolean connect(ConstraintAnchor to, int margin, int computedMargin, boolean forceConnection) {
        if (to == null) {
            reset();
            return true;
        }
        if (!forceConnection && !isCompatibleWith(to)) {
            return false;
        }
        this.target = to;
        // Creates the target's set on first use so this anchor can be added to it.
        if (to.dependents == null) {
            to.dependents = new HashSet<ConstraintAnchor>();
        }
        HashSet<ConstraintAnchor> dependents = this.target.dependents;
        if (dependents != null) {
            dependents.add(this);
        }
        this.resolvedOffset = margin;
        this.computedMargin = computedMargin;

        return true;
    }

    public void addToSolver(ResourceCache cache) {
        Variable variable = dependencyNode;
        if (variable == null) {
            dependencyNode = new Variable(Variable.Type.UNRESTRICTED, null);
        }
        else {
            variable.reset();
        }
    }

    /**
     * Removes this anchor from the target's dependents and nulls the target's set once it is
     * empty, which keeps hasDependents false. It then clears this anchor's own dependents, target,
     * offsets and margin.
     */
    public void reset() {
        if (target != null) {
            HashSet<ConstraintAnchor> dependents = target.getDependents();
            if (dependents != null) {
                dependents.remove(this);
                if (target.getDependents().size() == 0) {
                    target.dependents = null;
                }
            }
        }

        dependents = null;
        target = null;
        resolvedOffset = 0;
        computedMargin = Integer.MIN_VALUE;
        valid = false;
        margin = 0;
    }

    /**
     * Returns 0 when the owner's visibility is 8. Example: resolvedOffset 16 and computedMargin 4
     * give 4 when the target's owner has visibility 8, and 16 otherwise.
     */
    public int getOffset() {
        if (owner.getVisibility() == 8) {
            return 0;
        }
        if (computedMargin != Integer.MIN_VALUE && target != null && target.getOwner().getVisibility() == 8) {
            return computedMargin;
        }
        return resolvedOffset;
    }

    public HashSet<ConstraintAnchor> getDependents() {
        return dependents;
    }

    public Node getOwner() {
        return owner;
    }

    public ConstraintAnchor getTarget() {
        return target;
    }

    public Variable getDependencyNode() {
        return dependencyNode;
    }

    public void resetMargin() {
        valid = false;
        margin = 0;
    }

    /**
     * Setting a margin marks it valid, so getMargin reports it until resetMargin or reset.
     */
    public void setMargin(int a) {
        margin = a;
        valid = true;
    }

    public int getMargin() {
        if (valid) {
            return margin;
        }
        else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return owner.getDebugName() + ":" + type.toString();
    }

    /**
     * Set by setMargin, and cleared by resetMargin and reset. It decides whether getMargin returns
     * margin or 0, and isValid returns it.
     */
    public boolean valid;
}
