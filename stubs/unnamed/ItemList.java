// Stands in for androidx.collection's MutableObjectList as ClearableHolder reads it.
package unnamed;

public final class ItemList {
    public Object[] elements;
    public int size;

    public ItemList(int capacity) {
        this.elements = new Object[capacity];
    }

    /**
     * No bounds check against size, unlike MutableObjectList.get, which throws.
     */
    public Object getAt(int index) {
        return elements[index];
    }
}
