// Stands in for Compose's MutableState under the name AnimationState uses (see MutableState).
package unnamed;

public interface ValueState<T> extends ObservableState<T> {
}
