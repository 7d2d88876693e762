// Stands in for Compose's LayoutNodeLayoutDelegate: the node, its pass delegates and the pass's place counter.
package unnamed;

public final class NodeLayoutState {
    public final TreeNode root;
    public final NodePassDelegate passDelegate = new NodePassDelegate(this);
    public AheadPassDelegate aheadDelegate;
    public boolean lookaheadActive;
    public int counter;
    public OwnerView owner;

    public NodeLayoutState(TreeNode root) {
        this.root = root;
    }

    /** The outer coordinator (the stand-in has one). */
    public PlaceableNode getItem() {
        return root.nodeChain.inner;
    }
}
