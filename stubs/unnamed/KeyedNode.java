// Stands in for a node that gives a value to the layout above it (Compose's parent-data / traversable node).
package unnamed;

public interface KeyedNode {
    Object getValue();
}
