// Stands in for kotlin's CollectionsKt (plus here, collectionSize from IterableOps); see ListOps.
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionUtil extends IterableOps {
    private CollectionUtil() {
    }

    /** A new list: the items, then the other items. */
    public static List plus(Collection items, Iterable others) {
        return ListOps.plus(items, others);
    }

    /** A new list of the items, in their order. */
    public static List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
