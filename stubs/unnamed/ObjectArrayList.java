// Stands in for androidx.collection's MutableObjectList: a growable array of objects.
package unnamed;

import java.util.Arrays;

public class ObjectArrayList {
    /** The backing array; only the first size entries are in the list. */
    public Object[] content = new Object[16];
    public int size;
    /** The java.util.List view, made once on demand. */
    public ObjectListView listView;

    public final boolean isEmpty() {
        return size == 0;
    }

    public final boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(size * 2, 16));
        }
        content[size++] = element;
        return true;
    }

    public final Object removeAt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    public final Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    public final Object first() {
        if (size == 0) {
            throw new java.util.NoSuchElementException("ObjectList is empty.");
        }
        return content[0];
    }

    public final void addAll(ObjectArrayList other) {
        for (int i = 0; i < other.size; i++) {
            add(other.content[i]);
        }
    }
}
