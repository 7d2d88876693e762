// Stands in for Compose's IntOffset plus: x and y packed in the high and low 32 bits.
package unnamed;

public final class OffsetMath {
    public static long offset(long a, long b) {
        return ((a >> 32) + (b >> 32)) << 32 | ((int) a + (int) b) & 0xffffffffL;
    }
}
