// Stands in for Compose's NodeChain: the stand-in's node has one coordinator, inner.
package unnamed;

public final class NodeChain {
    public final PlaceableNode inner;

    public NodeChain(TreeNode layoutNode) {
        inner = new PlaceableNode(layoutNode);
    }
}
