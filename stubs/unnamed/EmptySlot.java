package unnamed;

// Stand-in for Compose's Composer.Empty: the value of a slot that holds nothing yet. Callers hold
// it as an EmptyValue.
public final class EmptySlot implements EmptyValue {
    @Override
    public String toString() {
        return "Empty";
    }
}
