// Stands in for a listener that a registry notifies of changes.
package unnamed;

public interface ChangeObserver {
}
