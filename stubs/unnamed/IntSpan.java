// Stands in for kotlin.ranges.IntRange (first..last, step 1).
package unnamed;

import java.util.Iterator;

public class IntSpan implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IntSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntSpanIterator(first, last);
    }
}
