// Stands in for kotlin's toMutableSet: a new insertion-ordered set of the items.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetConversions {
    private SetConversions() {
    }

    public static Set mutableCopy(Iterable items) {
        return kotlin.collections.CollectionsKt.toMutableSet(items);
    }
}
