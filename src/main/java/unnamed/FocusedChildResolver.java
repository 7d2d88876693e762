/*
 * Resolves one of two values from a FocusAwareElement, chosen by kind: kind 0 returns the
 * element's currentValue, and any other kind computes focus bounds from its focusTarget. That path
 * returns null when the target's node is detached or holds no focus. It returns the target's own
 * bounds when the target is focused itself, and otherwise the active focus target's bounds
 * measured against the target's coordinates.
 */
package unnamed;

public final class FocusedChildResolver implements UnitCallback {
    public final int kind;
    public final FocusAwareElement owner;

    public FocusedChildResolver(FocusAwareElement owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object resolve() {
        int kind = this.kind;
        FocusAwareElement owner = this.owner;
        switch (kind) {
            case 0:
                return owner.currentValue;
            default:
                FocusePolicy focusePolicy = owner.focusTarget;
                // The cast requires focusTarget to also be a Node; a detached node yields null
                // before any focus query is made.
                if (!((Node) focusePolicy).node.attached) {
                    return null;
                }
                FocusDirection focusDirection = focusePolicy.focusDirection();
                if (!focusDirection.hasFocus()) {
                    return null;
                }
                if (focusDirection.isFocused()) {
                    return focusePolicy.focusBounds(null);
                }
                // Not focused itself: report the bounds of the owner's active focus target instead
                OwnerView ownerView = NodeLookup.requireOwner(focusePolicy);
                FocusePolicy activeTarget = ownerView.getFocusOwner().activeTarget();
                if (activeTarget != null) {
                    return activeTarget.focusBounds(NodeLookup.requireCoordinates(focusePolicy));
                }
                return null;
        }
    }
}
