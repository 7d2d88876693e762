// Stands in for a merged lambda that DispatcherHolder makes once per kind (4 and 5); nothing invokes it.
package unnamed;

public final class IndexedAction {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }
}
