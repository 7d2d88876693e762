// Stands in for Compose's MutableState (see MutableState).
package unnamed;

public interface ValueState<T> extends ObservableState<T> {
}
