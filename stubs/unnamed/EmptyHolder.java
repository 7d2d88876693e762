package unnamed;

// Stand-in holder of Compose's Composer.Empty under the name ComposeUtil uses.
public final class EmptyHolder {
    public static final EmptySlot a = SlotMarkers.EMPTY;
}
