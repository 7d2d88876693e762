/*
 * Runs one of three deferred layout actions for a NodePassDelegate, chosen by kind. Kind 0 lays
 * out the children of the delegate's root. It resets each child's place bookkeeping and calls
 * placeChildren, then invalidates the root when a child's place order changed and marks children
 * left unplaced as detached. Kind 1 dispatches the delegate's callback key on its item. Any other
 * kind places the item again at its last recorded position and z-index.
 */
package unnamed;

public final class PassDelegateTask extends BaseLambda implements Thunk {
    public final int kind;
    public final NodePassDelegate delegate;

    public PassDelegateTask(NodePassDelegate delegate, int kind) {
        super(0);
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0 and 1 falls to the placing branch.
        switch (this.kind) {
            case 0:
                NodePassDelegate passDelegate = this.delegate;
                NodeLayoutState layoutState = passDelegate.layoutState;
                layoutState.counter = 0;
                // Remember each child's previous place order and reset it before placing again.
                ItemVector children = layoutState.root.getChildren();
                int count = children.size;
                Object[] items = children.items;
                int i = 0;
                while (i < count) {
                    NodePassDelegate childDelegate = ((TreeNode) items[i]).layoutState.passDelegate;
                    childDelegate.previousIndex = childDelegate.index;
                    // Integer.MAX_VALUE is the same value later compared against placeOrder() to
                    // find children that placeChildren left unplaced.
                    childDelegate.index = Integer.MAX_VALUE;
                    childDelegate.flag = false;
                    // Only the InLayoutBlock usage is reset; other usages carry over into this
                    // pass.
                    if (childDelegate.usage == UsageKind.InLayoutBlock) {
                        childDelegate.usage = UsageKind.NotUsed;
                    }
                    i++;
                }
                final TreeNode root = layoutState.root;
                ItemVector children2 = root.getChildren();
                int count2 = children2.size;
                Object[] items2 = children2.items;
                for (int k = 0; k < count2; k++) {
                    ((TreeNode) items2[k]).layoutState.passDelegate.measureState.flag = false;
                }
                // In lookahead mode each child's inner node is flagged only for the length of
                // placeChildren and cleared right after, so the flag does not outlast this call.
                if (passDelegate.rootNode().lookahead) {
                    ChildListView childList = root.getChildList();
                    int listSize = ((ItemVector) childList.vector).size;
                    for (int k = 0; k < listSize; k++) {
                        ((TreeNode) childList.get(k)).nodeChain.inner.lookahead = true;
                    }
                }
                passDelegate.rootNode().getNodeController().placeChildren();
                if (passDelegate.rootNode().lookahead) {
                    ChildListView childList2 = root.getChildList();
                    int listSize2 = ((ItemVector) childList2.vector).size;
                    for (int k = 0; k < listSize2; k++) {
                        ((TreeNode) childList2.get(k)).nodeChain.inner.lookahead = false;
                    }
                }
                // Children whose place order changed invalidate the parent; unplaced ones get detached.
                ItemVector children3 = root.getChildren();
                int count3 = children3.size;
                Object[] items3 = children3.items;
                for (int k = 0; k < count3; k++) {
                    TreeNode child = (TreeNode) items3[k];
                    NodeLayoutState childState = child.layoutState;
                    // Comparing against the order saved before placing catches both moved and
                    // newly unplaced children; an unchanged order skips all invalidation.
                    if (childState.passDelegate.previousIndex != child.placeOrder()) {
                        root.invalidateOrder();
                        root.invalidateLayers();
                        if (child.placeOrder() == Integer.MAX_VALUE) {
                            // Lookahead children also have the remeasure flag on their ahead
                            // delegate cleared before they are detached.
                            if (childState.lookaheadActive || NodeUtils.hasLookaheadRoot(child)) {
                                AheadPassDelegate aheadDelegate = childState.aheadDelegate;
                                aheadDelegate.setNeedsRemeasure(false);
                            }
                            childState.passDelegate.markDetached();
                        }
                    }
                }
                ItemVector children4 = root.getChildren();
                int count4 = children4.size;
                Object[] items4 = children4.items;
                for (int k = 0; k < count4; k++) {
                    PlacementFlags flags = ((TreeNode) items4[k]).layoutState.passDelegate.measureState;
                    // Copying flag into previousFlag as the last step lets the next pass compare
                    // against this pass's result.
                    flags.previousFlag = flags.flag;
                }
                return NoResult.INSTANCE;
            case 1:
                this.delegate.layoutState.getItem().dispatch(this.delegate.callbackKey);
                return NoResult.INSTANCE;
            default:
                NodePassDelegate target = this.delegate;
                NodeLayoutState targetState = target.layoutState;
                WrapperNode wrapper = targetState.getItem().parent;
                // The parent wrapper's scope is preferred; without a parent or its scope, the
                // placement scope of the root's owner is used.
                PlacementContext placementScope = wrapper != null ? wrapper.scope : null;
                if (placementScope == null) {
                    placementScope = NodeOwners.owner(targetState.root).getPlacementScope();
                }
                // Both branches place the same way, and only the layer block passed to placeAt
                // differs: null when none is set.
                LayerBlock layerBlock = target.layerBlock;
                if (layerBlock == null) {
                    PlaceableNode item = targetState.getItem();
                    long position = target.lastPosition;
                    float zIndex = target.lastZIndex;
                    PlacementContext.enter(placementScope, item);
                    // The stored position is combined with the item's own positionOffset before
                    // placing.
                    item.placeAt(OffsetMath.offset(position, item.positionOffset), zIndex, null);
                } else {
                    PlaceableNode item = targetState.getItem();
                    long position = target.lastPosition;
                    float zIndex = target.lastZIndex;
                    PlacementContext.enter(placementScope, item);
                    item.placeAt(OffsetMath.offset(position, item.positionOffset), zIndex, layerBlock);
                }
                return NoResult.INSTANCE;
        }
    }
}
