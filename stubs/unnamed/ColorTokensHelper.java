// Stand-in holder of Compose's requireLayoutNode: a node's layout node, whose chain of modifier nodes holds its coordinator.
package unnamed;

public final class ColorTokensHelper {
    /**
     * Builds a new LayoutNode on every call, unlike Compose, which returns the node's existing
     * layout node.
     */
    public static LayoutNode layoutNodeOf(NodeWrapper node) {
        return new LayoutNode(new NodeChain(new NodeCoordinator(node.node)));
    }

    /** The layout node, with its chain of modifier nodes. */
    public static final class LayoutNode {
        public final NodeChain G;

        public LayoutNode(NodeChain chain) {
            this.G = chain;
        }
    }

    /** The node chain, with its coordinator, attached when the node is. */
    public static final class NodeChain {
        public final NodeCoordinator c;

        public NodeChain(NodeCoordinator coordinator) {
            this.c = coordinator;
        }
    }
}
