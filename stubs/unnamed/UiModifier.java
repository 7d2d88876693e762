package unnamed;

// Stand-in for Compose's Modifier under another name; every element here is one.
public interface UiModifier extends ModifierChain {
}
