// Stands in for kotlin.collections.EmptyList: the empty, read-only list.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Unlike Kotlin's EmptyList, this list is not Serializable.
 */
public final class NoItems extends AbstractList implements RandomAccess {
    public static final NoItems INSTANCE = new NoItems();

    private NoItems() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
