// Stands in for Compose's MutableState (see MutableState).
package unnamed;

public interface ObservableValue<T> extends ValueState<T> {
}
