// Stands in for Compose's box measure policy: the alignment its items are placed by.
package unnamed;

public final class LazyLayoutState {
    public final BinaryFunction alignment;

    public LazyLayoutState(BinaryFunction alignment) {
        this.alignment = alignment;
    }
}
