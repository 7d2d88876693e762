// Stands in for kotlin's RingBuffer: a fixed-capacity array read from startIndex.
package unnamed;

public final class RingBuffer {
    public final Object[] buffer;
    public final int capacity;
    public int startIndex;
    public int size;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        buffer = new Object[capacity];
    }
}
