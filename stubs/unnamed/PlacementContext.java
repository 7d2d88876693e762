// Stands in for Compose's Placeable.PlacementScope: placing records the item's position; nothing is drawn.
package unnamed;

public class PlacementContext {
    public static void place(PlacementContext scope, LazyItemInfo item, long position) {
        // Unlike Compose's place, no apparentToRealOffset is added.
        item.placeAt(position, 0.0f, null);
    }

    /** Marks the item as placed from this scope; the stand-in keeps no frame of reference. */
    public static void enter(PlacementContext scope, LazyItemInfo item) {
    }
}
