package unnamed;

// Stand-in for ComposeUiNode.Constructor under another name.
public final class NodeFactory extends NodeConstructor {
}
