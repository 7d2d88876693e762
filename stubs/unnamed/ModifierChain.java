package unnamed;

// Stand-in for Compose's Modifier under another name.
public interface ModifierChain extends Modifier {
}
