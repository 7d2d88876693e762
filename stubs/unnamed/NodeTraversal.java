package unnamed;

// Stand-in for Compose's traverseDescendants; the plain stand-in has no modifier nodes to visit.
public final class NodeTraversal {
    public static void traverseDescendants(Ticker node, Object key, NodeVisitor visitor) {
    }
}
