package unnamed;

// Stand-in for Compose's Composer.Empty: the value of a slot that holds nothing yet. Its other
// names (EmptyValue, SlotMarker, EmptyMarker, r20) are interfaces it implements.
public final class EmptySlot implements SlotMarker, EmptyMarker, r20 {
    @Override
    public String toString() {
        return "Empty";
    }
}
