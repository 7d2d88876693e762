package unnamed;

// Stand-in holder of Compose's Composer.Empty under the name AnimationHelpers uses.
public final class SlotDefaults {
    public static final EmptySlot EMPTY = SlotMarkers.EMPTY;
}
