package unnamed;

// Stand-in for ComposeUiNode under another name.
public final class UiNodeFactory extends UiNode {
    private UiNodeFactory() {
    }
}
