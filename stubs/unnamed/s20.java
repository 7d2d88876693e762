package unnamed;

// Stand-in holder of Compose's Composer.Empty under the name cn uses.
public final class s20 {
    public static final EmptySlot a = SlotMarkers.EMPTY;
}
