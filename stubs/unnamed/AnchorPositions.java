package unnamed;

// Stand-in for foundation's selection direction helpers.
public final class AnchorPositions {
    /** Joins an x and a y direction: the y direction wins unless it is ON. */
    public static AnchorPosition combine(AnchorPosition x, AnchorPosition y) {
        return y == AnchorPosition.ON ? x : y;
    }
}
