// Stands in for Compose's MutableVector list view over a node's children.
package unnamed;

public final class ChildListView {
    public final Object vector;

    public ChildListView(ItemVector vector) {
        this.vector = vector;
    }

    public Object get(int index) {
        return ((ItemVector) vector).items[index];
    }
}
