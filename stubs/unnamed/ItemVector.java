// Stands in for Compose's MutableVector as read here: the items and their count.
package unnamed;

public final class ItemVector {
    public final Object[] items;
    public final int size;

    public ItemVector(Object[] items) {
        this.items = items;
        this.size = items.length;
    }
}
