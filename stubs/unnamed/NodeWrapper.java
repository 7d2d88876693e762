package unnamed;

// Stand-in for Compose's Modifier.Node holder: the node's attached flag, and the size.
public final class NodeWrapper {
    /** A node's attached flag. */
    public static final class State {
        public boolean n;
    }

    public final State node = new State();
    public long r;
}
