// Stands in for Compose's NodeCoordinator: a placeable of a layout node, in lookahead or not.
package unnamed;

public class PlaceableNode extends LazyItemInfo {
    public final TreeNode layoutNode;
    public WrapperNode parent;
    public long positionOffset;
    public boolean lookahead;

    public PlaceableNode(TreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /** Measures with the packed constraints; the stand-in measures nothing. */
    public void dispatch(long constraints) {
    }

    /** The measure result, whose placeChildren places the children. */
    public PlaceableNode getNodeController() {
        return this;
    }

    /** Places the children in order: each gets the next place order of this node's pass. */
    public void placeChildren() {
        for (TreeNode child : layoutNode.children) {
            child.layoutState.passDelegate.index = layoutNode.layoutState.counter++;
        }
    }
}
