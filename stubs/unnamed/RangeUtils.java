// Stands in for kotlin's `until` (RangesKt): the numbers from start up to, not including, end.
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static IntSpan until(int start, int end) {
        // An end at or below start gives an empty span.
        return end <= Integer.MIN_VALUE ? new IntSpan(1, 0) : new IntSpan(start, end - 1);
    }
}
