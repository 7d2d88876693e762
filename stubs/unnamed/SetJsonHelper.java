// Stands in for kotlin's CollectionsKt (joinToString, toSet); hands on to the real ones.
package unnamed;

import java.util.Set;

public final class SetJsonHelper extends CollectionUtils {
    private SetJsonHelper() {
    }

    public static Set toSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }
}
