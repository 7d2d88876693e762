package unnamed;

// Stand-in for ComposeUiNode.Constructor: makes a new node.
public class NodeConstructor implements kotlin.jvm.functions.Function0<TreeNode> {
    @Override
    public TreeNode invoke() {
        return new TreeNode();
    }
}
