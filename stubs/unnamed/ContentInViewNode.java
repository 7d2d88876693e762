// Stands in for Compose's ContentInViewNode. Nothing is laid out or scrolled: every rect counts as in view and no scroll is needed.
package unnamed;

public final class ContentInViewNode {
    /** The size of the viewport, packed; 0 until placed. */
    public long viewportSize;
    public final BringIntoViewRequestPriorityQueue bringIntoViewRequests = new BringIntoViewRequestPriorityQueue();
    /** Whether the focused child's rect is still to be kept in view, and its provider. */
    public boolean trackingFocusedChild;
    public Function0 focusedChild;

    /** The offset of rect within coordinates, packed; 0 as nothing is placed. */
    public long relocationOffset(Rect rect, long size, long offset) {
        return 0L;
    }

    /** Whether rect is fully visible. */
    public static boolean isMaxVisible(ContentInViewNode node, Rect rect, long size, long offset, int defaults) {
        return true;
    }

    /** How far to scroll to bring the requests into view. */
    public static float calculateScrollDelta(ContentInViewNode node, BringIntoViewBounds bounds, long size) {
        return 0F;
    }
}
