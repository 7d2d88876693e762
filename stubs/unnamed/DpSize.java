// Stands in for Compose's DpSize factory: two floats packed in a long.
package unnamed;

public final class DpSize {
    public static long of(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }
}
