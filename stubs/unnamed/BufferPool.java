// Stands in for a small pooled buffer of the given capacity.
package unnamed;

public final class BufferPool {
    public final Object[] items;

    public BufferPool(int capacity) {
        this.items = new Object[capacity];
    }
}
