// Stands in for Compose's merged saver lambdas (kind 6: a saver's save).
package unnamed;

public final class ItemFilter {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }
}
