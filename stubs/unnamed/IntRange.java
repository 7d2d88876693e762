// Stands in for kotlin.ranges.IntRange: first to last, both included.
package unnamed;

/**
 * Not iterable here, unlike kotlin's IntRange.
 */
public class IntRange {
    public final int first;
    public final int last;

    public IntRange(int start, int endInclusive) {
        first = start;
        last = endInclusive;
    }
}
