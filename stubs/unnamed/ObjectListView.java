// Stands in for androidx.collection's ObjectList.asList view: a read-only java.util.List over an
// ObjectArrayList.
package unnamed;

import java.util.AbstractList;

/**
 * kind 0 is the plain view.
 */
public final class ObjectListView extends AbstractList<Object> {
    public final int kind;
    public final ObjectArrayList list;

    public ObjectListView(int kind, ObjectArrayList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= list.size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (list.size - 1));
        }
        return list.content[index];
    }

    @Override
    public int size() {
        return list.size;
    }
}
