// Stands in for kotlin's CollectionsKt list operations (first, last, lastOrNull, plus); handed on to the real ones.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ty {
    private ty() {
    }

    /** first(): throws on an empty list. */
    public static Object j0(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** last(): throws on an empty list. */
    public static Object o0(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** lastOrNull(). */
    public static Object p0(List list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    /** plus(): a new list of items followed by others. */
    public static ArrayList q0(Collection items, Iterable others) {
        return ListOps.plus(items, others);
    }
}
