package unnamed;

// Stand-in for Compose's Modifier companion under another name.
public final class EmptyModifier extends ModifierRoot {
}
