// Stands in for Compose's DefaultLazyKey: the key of an item that has none, equal by index.
package unnamed;

public final class ob0 {
    public final int index;

    public ob0(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ob0 && ((ob0) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
