// Stands in for Compose's BringIntoViewResponder node. Nothing is laid out, so no rect is found to bring into view.
package unnamed;

public final class BringIntoViewResponderNode {
    public ContentInViewNode responder;

    /** The rect of the child in this node's coordinates, null when there is none. */
    public static Rect localRectOf(BringIntoViewResponderNode node, LayoutCoordinates coordinates, BoundsProvider bounds) {
        return null;
    }
}
