// Stands in for kotlin.ranges.IntProgressionIterator (see IntSpanIterator).
package unnamed;

public final class IntRangeIterator extends IntSpanIterator {
    public IntRangeIterator(int first, int last) {
        super(first, last);
    }
}
