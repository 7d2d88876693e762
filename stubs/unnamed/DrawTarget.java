package unnamed;

// Stand-in for a draw scope passed to layer drawing.
public final class DrawTarget {
    /** Nothing is measured, so the packed size is zero. */
    public long size() {
        return 0L;
    }
}
