// Stands in for a Compose slot-table location: a group and, when the match was a slot, its index.
package unnamed;

public final class ComposableLabel {
    public final int group;
    public final Integer slot;

    public ComposableLabel(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
