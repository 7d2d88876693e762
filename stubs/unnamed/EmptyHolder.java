package unnamed;

// Stand-in holder of Compose's Composer.Empty.
public final class EmptyHolder {
    public static final EmptySlot EMPTY = SlotMarkers.EMPTY;
}
