// Stands in for a parent NodeCoordinator, with the placement scope it places its children from.
package unnamed;

public class WrapperNode extends PlaceableNode {
    public PlacementContext scope;

    public WrapperNode(TreeNode layoutNode) {
        super(layoutNode);
    }
}
