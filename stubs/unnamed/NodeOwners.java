// Stands in for Compose's requireOwner on a layout node.
package unnamed;

public final class NodeOwners {
    public static OwnerView owner(TreeNode node) {
        OwnerView owner = node.layoutState.owner;
        if (owner == null) throw new IllegalStateException("LayoutNode should be attached to an owner");
        return owner;
    }
}
