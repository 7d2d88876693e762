// Stands in for Compose's Handle: which selection handle is dragged.
package unnamed;

public enum SelectionHandle {
    SelectionStart,
    SelectionEnd,
    Cursor
}
