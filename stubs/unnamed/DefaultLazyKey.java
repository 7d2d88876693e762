// Stands in for Compose's DefaultLazyKey: the key of an item that has none, equal by index.
package unnamed;

public final class DefaultLazyKey {
    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultLazyKey && ((DefaultLazyKey) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
