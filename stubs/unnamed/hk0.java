// Stands in for kotlin.collections.EmptyList (see EmptyLists).
package unnamed;

import java.util.List;

public final class hk0 {
    public static final List a_2 = EmptyLists.EMPTY_LIST;

    private hk0() {
    }
}
