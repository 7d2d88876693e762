package unnamed;

// Stand-in for ComposeUiNode.
public final class UiNodeFactory extends UiNode {
    private UiNodeFactory() {
    }
}
