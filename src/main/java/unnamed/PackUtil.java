/*
 * Works on raw bit patterns, so each float's exact bits are kept, NaN included.
 */
package unnamed;

/** Packs two floats into one long: the first in the high 32 bits, the second in the low. */
public final class PackUtil {
    private PackUtil() {
    }

    public static long packFloats(float first, float second) {
        // The mask stops the sign of the second value's bits from spreading into the high half;
        // for example, -0f adds only 0x80000000 to the low word.
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
