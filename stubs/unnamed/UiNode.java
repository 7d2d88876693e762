package unnamed;

// Stand-in for ComposeUiNode and its Companion.
public class UiNode {
    public static final UiNode companion = new UiNode();
    public static final UiNode COMPANION = companion;

    UiNode() {
    }
}
