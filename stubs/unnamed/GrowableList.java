// Stands in for kotlin.collections.builders.ListBuilder (buildList): a list that becomes read-only once built.
package unnamed;

import java.util.ArrayList;

public final class GrowableList extends ArrayList {
    public static final GrowableList EMPTY = new GrowableList(0);

    static {
        EMPTY.readOnly = true;
    }

    public boolean readOnly;
    /** The number of elements, as build() reads it. */
    public int length;

    public GrowableList(int capacity) {
        super(capacity);
    }

    /** Throws once the list is built. */
    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Only this method and remove(int) check readOnly; kotlin's built list refuses every change.
     */
    @Override
    public boolean add(Object element) {
        checkMutable();
        boolean added = super.add(element);
        length = size();
        return added;
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        Object removed = super.remove(index);
        length = size();
        return removed;
    }
}
