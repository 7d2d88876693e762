// Stand-in holder of Compose's requireLayoutNode: O(node) is the node's layout node, whose G.c is its coordinator.
package unnamed;

public final class ColorTokensHelper {
    public static LayoutNode O(NodeWrapper node) {
        return new LayoutNode(new NodeChain(new NodeCoordinator(node.node)));
    }

    /** The layout node: G is its chain of modifier nodes. */
    public static final class LayoutNode {
        public final NodeChain G;

        public LayoutNode(NodeChain chain) {
            this.G = chain;
        }
    }

    /** The node chain: c is its coordinator, attached when the node is. */
    public static final class NodeChain {
        public final NodeCoordinator c;

        public NodeChain(NodeCoordinator coordinator) {
            this.c = coordinator;
        }
    }
}
