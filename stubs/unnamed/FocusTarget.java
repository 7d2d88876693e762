// Stands in for the selection registry's selectable-change callback.
package unnamed;

public interface FocusTarget {
}
