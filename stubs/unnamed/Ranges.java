// Stands in for kotlin's `until` (RangesKt) where callers take an IntRangeSpec (see RangeUtils).
package unnamed;

public final class Ranges {
    private Ranges() {
    }

    public static IntRangeSpec until(int start, int end) {
        // An end at or below start gives an empty range.
        return end <= Integer.MIN_VALUE ? new IntRangeSpec(1, 0) : new IntRangeSpec(start, end - 1);
    }
}
