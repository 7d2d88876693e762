// Stands in for the selection registry's per-selectable callbacks.
package unnamed;

public interface SelectionListener {
    void onRemoved(long id);
}
