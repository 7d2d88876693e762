// Stands in for kotlin's collectionSizeOrDefault: a collection's size, or 10 for any other iterable.
package unnamed;

import java.util.Collection;

public class IterableOps {
    IterableOps() {
    }

    public static int collectionSize(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
