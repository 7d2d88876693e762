package unnamed;

// Stand-in for Compose's Modifier.Node as a traversable node.
public interface Ticker {
}
