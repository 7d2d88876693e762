package unnamed;

// Stand-in for Compose's Modifier companion and size helpers.
public final class Modifiers extends Sizes {
    public static final EmptyModifier BASE = ModifierRoot.INSTANCE;
}
