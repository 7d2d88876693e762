package unnamed;

// Stand-in for ComposeUiNode.Companion's setters.
public final class UiNodeSetters extends NodeSetters {
}
