// Stands in for Compose's Modifier.Node: node is the node itself; attached while in a layout, with its owner.
package unnamed;

public abstract class Node {
    public final Node node = this;
    public boolean attached;
    public OwnerView owner;
}
