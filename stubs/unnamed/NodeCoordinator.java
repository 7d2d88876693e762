package unnamed;

// Stand-in for Compose's NodeCoordinator: its node, and the mapping of a local position to the window.
public final class NodeCoordinator {
    public NodeWrapper.State V;

    public NodeCoordinator(NodeWrapper.State node) {
        this.V = node;
    }

    public long localToRoot(long position) {
        // Compose applies every ancestor's offset and transform; here the position comes back
        // unchanged.
        return position;
    }
}
