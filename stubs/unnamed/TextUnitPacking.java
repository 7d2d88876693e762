// Stands in for Compose's TextUnit packing.
package unnamed;

public final class TextUnitPacking {
    private TextUnitPacking() {
    }

    /** A TextUnit of value in the given type: type bits high, the float's bits low. */
    public static long pack(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
