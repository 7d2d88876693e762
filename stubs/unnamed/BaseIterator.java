// Stands in for kotlin.collections.AbstractIterator with its state fields open (0 not ready, 1 ready, 2 done).
package unnamed;

import java.util.NoSuchElementException;

public abstract class BaseIterator implements java.util.Iterator<Object> {
    public int state;
    public Object nextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        // Retries a computeNext that set nothing, while Kotlin's AbstractIterator throws.
        if (state == 0) computeNext();
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        state = 0;
        return nextValue;
    }
}
