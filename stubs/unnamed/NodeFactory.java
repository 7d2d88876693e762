package unnamed;

// Stand-in for ComposeUiNode.Constructor.
public final class NodeFactory extends NodeConstructor {
}
