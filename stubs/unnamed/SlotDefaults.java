package unnamed;

// Stand-in holder of Compose's Composer.Empty.
public final class SlotDefaults {
    public static final EmptySlot EMPTY = SlotMarkers.EMPTY;
}
