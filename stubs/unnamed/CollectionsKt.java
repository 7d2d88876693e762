// Stands in for kotlin's CollectionsKt list operations (first, last, lastOrNull, plus); handed on to the real ones.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** first(): throws on an empty list. */
    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** last(): throws on an empty list. */
    public static Object last(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** lastOrNull(). */
    public static Object lastOrNull(List list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    /** plus(): a new list of items followed by others. */
    public static ArrayList plus(Collection items, Iterable others) {
        return ListOps.plus(items, others);
    }
}
