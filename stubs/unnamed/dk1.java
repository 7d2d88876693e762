package unnamed;

// Stand-in for Compose's MutableState under the name cn uses.
public interface dk1<T> extends ii2<T>, ObservableValue<T> {
}
