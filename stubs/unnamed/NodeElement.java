// Stands in for Compose's ModifierNodeElement: a modifier element that makes its node and updates it.
package unnamed;

public abstract class NodeElement implements Modifier {
    public abstract Node create();

    public abstract void update(Node node);
}
