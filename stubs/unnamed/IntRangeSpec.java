// Stands in for kotlin.ranges.IntRange (see IntSpan); iterates as IntRangeIterator.
package unnamed;

import java.util.Iterator;

public final class IntRangeSpec extends IntSpan {
    public IntRangeSpec(int first, int last) {
        super(first, last);
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last);
    }
}
