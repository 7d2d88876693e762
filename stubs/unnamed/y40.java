// Stands in for Compose's ContentInViewNode. Nothing is laid out or scrolled: every rect counts as in view and no scroll is needed.
package unnamed;

public final class y40 {
    /** The size of the viewport, packed; 0 until placed. */
    public long v;
    public final kq t = new kq();
    /** Whether the focused child's rect is still to be kept in view, and its provider. */
    public boolean u;
    public vs0 s;

    /** The offset of rect within coordinates, packed; 0 as nothing is placed. */
    public long N0(w12 rect, long size, long offset) {
        return 0L;
    }

    /** Whether rect is fully visible. */
    public static boolean L0(y40 node, w12 rect, long size, long offset, int defaults) {
        return true;
    }

    /** How far to scroll to bring the requests into view. */
    public static float K0(y40 node, uq bounds, long size) {
        return 0F;
    }
}
