package unnamed;

// Stand-in holder of Compose's Composer.Empty under the name SettingsScreen uses.
public final class Slots {
    public static final EmptySlot EMPTY = SlotMarkers.EMPTY;
}
