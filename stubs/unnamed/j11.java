// Stands in for kotlin.ranges.IntRange: first to last, both included.
package unnamed;

public class j11 {
    public final int a;
    public final int b;

    public j11(int start, int endInclusive) {
        a = start;
        b = endInclusive;
    }
}
