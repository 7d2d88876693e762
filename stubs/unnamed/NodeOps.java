package unnamed;

// Stand-in for ComposeUiNode.Companion's setters under another name.
public final class NodeOps extends NodeSetters {
}
