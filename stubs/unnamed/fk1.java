// Stands in for Compose's MutableVector: an array of items, the first ones of which are in use.
package unnamed;

public final class fk1 {
    public Object[] a = new Object[16];
    public int c;

    /** Removes and returns the item at index, moving the later ones down. */
    public Object k(int index) {
        Object item = a[index];
        System.arraycopy(a, index + 1, a, index, c - index - 1);
        a[--c] = null;
        return item;
    }
}
