package unnamed;

// Stand-in holder of Compose's Composer.Empty under the name ChatUtils uses.
public final class CompositionDefaults {
    public static final EmptySlot EMPTY = SlotMarkers.EMPTY;
}
