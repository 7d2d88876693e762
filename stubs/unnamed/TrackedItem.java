// Stands in for Compose's Selectable as the registry keeps it.
package unnamed;

public final class TrackedItem {
    public final long id;

    public TrackedItem(long id) {
        this.id = id;
    }
}
