// Stands in for kotlin's RangesKt: `until` where callers take an IntRangeSpec (see RangeUtils), and coerceIn.
package unnamed;

public final class Ranges {
    private Ranges() {
    }

    public static IntRangeSpec until(int start, int end) {
        // An end at or below start gives an empty range.
        return end <= Integer.MIN_VALUE ? new IntRangeSpec(1, 0) : new IntRangeSpec(start, end - 1);
    }

    public static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
