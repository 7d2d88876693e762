package unnamed;

// Stand-in for Compose's Composer.Empty: the value of a slot that holds nothing yet.
public final class EmptySlot {
    @Override
    public String toString() {
        return "Empty";
    }
}
