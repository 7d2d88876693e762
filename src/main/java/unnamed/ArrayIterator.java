package unnamed;

/**
 Iterates a ring buffer from its start index, wrapping around at its capacity.
 */
public final class ArrayIterator extends BaseIterator {
    public final RingBuffer source;
    public int remaining;
    public int index;

    public ArrayIterator(RingBuffer source) {
        this.source = source;
        // Size and start index are read once here; later changes to the buffer are not seen.
        remaining = source.size;
        index = source.startIndex;
    }

    @Override
    public final void computeNext() {
        // state 2: no more elements, state 1: next element ready
        if (remaining == 0) {
            state = 2;
            return;
        }
        this.nextValue = source.buffer[index];
        this.state = 1;
        // Wraps at capacity. For example, capacity 4, start 3 and size 2 yield slots 3 and then 0.
        index = (index + 1) % source.capacity;
        --remaining;
    }
}
