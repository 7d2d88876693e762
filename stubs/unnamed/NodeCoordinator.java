package unnamed;

// Stand-in for Compose's NodeCoordinator: V is its node, L maps a local position to the window.
public final class NodeCoordinator {
    public NodeWrapper.State V;

    public NodeCoordinator(NodeWrapper.State V) {
        this.V = V;
    }

    public long L(long position) {
        return position;
    }
}
