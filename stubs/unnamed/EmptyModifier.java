package unnamed;

// Stand-in for Compose's Modifier companion.
public final class EmptyModifier extends ModifierRoot {
}
