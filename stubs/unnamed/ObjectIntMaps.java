// Stands in for androidx.collection's empty ObjectIntMap.
package unnamed;

public final class ObjectIntMaps {
    public static final MutableObjectIntMap EMPTY = new MutableObjectIntMap(0);

    private ObjectIntMaps() {
    }
}
