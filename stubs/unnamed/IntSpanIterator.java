// Stands in for kotlin.ranges.IntProgressionIterator (step 1); hasMore is read as a field.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IntSpanIterator implements Iterator<Integer> {
    public final int last;
    public boolean hasMore;
    public int next;

    public IntSpanIterator(int first, int last) {
        this.last = last;
        this.hasMore = first <= last;
        this.next = hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
