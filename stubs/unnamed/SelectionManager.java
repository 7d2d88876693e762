// Stands in for Compose's TextFieldSelectionManager (no members are called).
package unnamed;

public final class SelectionManager {
}
