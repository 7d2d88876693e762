// Stands in for Compose's DpSize factory: two floats packed in a long.
package unnamed;

public final class kl2 {
    public static long a(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }
}
