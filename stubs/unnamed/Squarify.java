package unnamed;

// Stand-in for Compose's lazy-list beyond-bounds modifier; it adds nothing here.
public final class Squarify {
    public static UiModifier lazyLayoutBeyondBoundsModifier(ItemScrollTarget target, Object interactions, Orientation orientation) {
        return EmptyModifier.INSTANCE;
    }
}
