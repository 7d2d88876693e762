// Stands in for kotlin.collections.EmptyList: hands on to the real one.
package unnamed;

import java.util.List;

public final class EmptyLists {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();
    public static final List EMPTY_LIST = EMPTY;
    public static final List INSTANCE = EMPTY;

    private EmptyLists() {
    }
}
