// Stands in for Compose's MutableState under the name PaddingValuesState uses (see MutableState).
package unnamed;

public interface ObservableValue<T> extends ValueState<T> {
}
