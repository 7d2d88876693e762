// Stands in for Compose's selection handle position math.
package unnamed;

public final class SelectionMath {
    private SelectionMath() {
    }

    /**
     * The handle's position: layout is not measured here, so the packed position is kept with its x
     * moved to the text offset. Example: position (3, 7) and offset 5 give (5, 7).
     */
    public static long calcOffset(SelectionHolder holder, long position, int offset) {
        return (long) Float.floatToRawIntBits((float) offset) << 32 | position & 0xffffffffL;
    }
}
