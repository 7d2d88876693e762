// Stands in for kotlin's collectionSizeOrDefault; hands on to the real one.
package unnamed;

public final class SelectionUtil {
    private SelectionUtil() {
    }

    /** The collection's size, else 10. */
    public static int initialCapacity(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
