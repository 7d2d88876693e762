package unnamed;

// Stand-in for Compose's Modifier; every element here is one.
public interface UiModifier extends ModifierChain {
}
