package unnamed;

// Stand-in for ComposeUiNode.Companion's setters.
public final class NodeOps extends NodeSetters {
}
