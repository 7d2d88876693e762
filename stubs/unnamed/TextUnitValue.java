// Stands in for Compose's TextUnit value class: a type and a float packed in a long.
package unnamed;

public final class TextUnitValue {
    /** Type 0 with a NaN value: no size given. */
    public static final long UNSPECIFIED = 0x7FC00000L;

    private TextUnitValue() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
