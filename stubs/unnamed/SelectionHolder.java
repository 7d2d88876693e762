// Stands in for Compose's SelectionManager as the handle-position lambda reads it.
package unnamed;

public interface SelectionHolder {
    /** The selection's layout, or null when nothing is laid out. */
    TextLayoutResult getLayout();

    /** The handle being dragged, or null. */
    SelectionHandle getAnchor();
}
