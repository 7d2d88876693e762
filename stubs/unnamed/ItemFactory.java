// Stands in for Compose's merged factory lambdas (kind 1: a unit item; kind 28: a saver's restore).
package unnamed;

public final class ItemFactory {
    public final int kind;

    public ItemFactory(int kind) {
        this.kind = kind;
    }
}
