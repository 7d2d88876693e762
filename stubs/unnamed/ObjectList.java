// Stands in for androidx.collection's MutableObjectList (items, size, add, get, remove, clear).
package unnamed;

import java.util.Arrays;

public final class ObjectList {
    public Object[] items = new Object[16];
    public int size;

    public boolean add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = item;
        return true;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return items[index];
    }

    /** Removes the first occurrence of item; false when it isn't there. */
    public boolean remove(Object item) {
        for (int i = 0; i < size; i++) {
            if (items[i] == item || (item != null && item.equals(items[i]))) {
                System.arraycopy(items, i + 1, items, i, size - i - 1);
                items[--size] = null;
                return true;
            }
        }
        return false;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
