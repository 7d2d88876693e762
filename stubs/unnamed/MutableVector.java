// Stands in for Compose's MutableVector: an array of items, the first ones of which are in use.
package unnamed;

public final class MutableVector {
    public Object[] content = new Object[16];
    public int size;

    /** Removes and returns the item at index, moving the later ones down. */
    public Object removeAt(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return item;
    }
}
