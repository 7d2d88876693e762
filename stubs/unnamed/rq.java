// Stands in for Compose's BringIntoViewResponder node. Nothing is laid out, so no rect is found to bring into view.
package unnamed;

public final class rq {
    public y40 p;

    /** The rect of the child in this node's coordinates, null when there is none. */
    public static w12 K0(rq node, om1 coordinates, b7 bounds) {
        return null;
    }
}
