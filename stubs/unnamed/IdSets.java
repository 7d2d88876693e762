// Stands in for androidx.collection's empty long map.
package unnamed;

public final class IdSets {
    /**
     * Shared and mutable here; androidx's empty long map cannot be changed.
     */
    public static final IdSet empty = new IdSet();
}
