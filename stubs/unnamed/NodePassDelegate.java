// Stands in for Compose's MeasurePassDelegate: the node's place order now and in the last pass, and its last placement.
package unnamed;

public final class NodePassDelegate {
    public final NodeLayoutState layoutState;
    public int index = Integer.MAX_VALUE;
    public int previousIndex = Integer.MAX_VALUE;
    public boolean flag;
    public boolean placed;
    public UsageKind usage = UsageKind.NotUsed;
    public final PlacementFlags measureState = new PlacementFlags();
    public long callbackKey;
    public LayerBlock layerBlock;
    public long lastPosition;
    public float lastZIndex;

    public NodePassDelegate(NodeLayoutState layoutState) {
        this.layoutState = layoutState;
    }

    /** The inner coordinator, which places the children. */
    public PlaceableNode rootNode() {
        return layoutState.root.nodeChain.inner;
    }

    public void markDetached() {
        placed = false;
    }
}
