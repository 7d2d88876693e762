package unnamed;

// Stand-in holder of Compose's Composer.Empty under the name AccountScreenLambda uses.
public final class ComposerConstants {
    public static final EmptySlot EMPTY = SlotMarkers.EMPTY;
}
