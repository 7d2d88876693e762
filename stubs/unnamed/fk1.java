// Stands in for Compose's MutableVector under its shortened name: items in a (the first c are used).
package unnamed;

public final class fk1 {
    public Object[] a = new Object[16];
    public int c;

    /** removeAt(index): removes and returns the item, moving the later ones down. */
    public Object k(int index) {
        Object item = a[index];
        System.arraycopy(a, index + 1, a, index, c - index - 1);
        a[--c] = null;
        return item;
    }
}
