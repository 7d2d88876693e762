// Stands in for kotlin.collections.EmptyList (see EmptyLists).
package unnamed;

import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = EmptyLists.EMPTY_LIST;

    private EmptyList() {
    }
}
