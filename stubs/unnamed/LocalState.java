// Stands in for the selection registry's position-change callback.
package unnamed;

public interface LocalState {
}
