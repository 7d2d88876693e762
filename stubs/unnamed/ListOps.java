// Stands in for kotlin's CollectionsKt list operations (firstOrNull, sortedWith, plus, joinToString).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class ListOps extends CollectionUtils {
    private ListOps() {
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    /** A new list: the items, then the element. */
    public static ArrayList plus(Collection items, Object element) {
        ArrayList result = new ArrayList(items.size() + 1);
        result.addAll(items);
        result.add(element);
        return result;
    }

    /** A new list: the items, then the other items. */
    public static ArrayList plus(Collection items, Iterable others) {
        ArrayList result = new ArrayList(items);
        for (Object other : others) {
            result.add(other);
        }
        return result;
    }
}
