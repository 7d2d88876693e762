// Stands in for kotlin's collectionSizeOrDefault (see IterableOps).
package unnamed;

public final class CollectionHelpers extends IterableOps {
    private CollectionHelpers() {
    }

    public static int capacityOf(Iterable items) {
        return collectionSize(items);
    }
}
