package unnamed;

// Stand-in holder of Compose's empty-slot marker.
public final class SlotMarkers {
    public static final EmptySlot EMPTY = new EmptySlot();
}
