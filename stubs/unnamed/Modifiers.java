package unnamed;

// Stand-in for Compose's Modifier companion and size helpers under another name.
public final class Modifiers extends Sizes {
    public static final EmptyModifier BASE = ModifierRoot.INSTANCE;
}
