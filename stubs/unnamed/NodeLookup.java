// Stands in for Compose's DelegatableNode helpers requireOwner and requireCoordinates.
package unnamed;

public final class NodeLookup {
    public static OwnerView requireOwner(Object node) {
        OwnerView owner = ((Node) node).owner;
        if (owner == null) throw new IllegalStateException("This node does not have an owner.");
        return owner;
    }

    /** The stand-in's nodes are their own coordinates. */
    public static Object requireCoordinates(Object node) {
        return node;
    }
}
