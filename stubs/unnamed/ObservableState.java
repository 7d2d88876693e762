package unnamed;

// Stand-in for Compose's MutableState interface as MainActivity holds it.
public interface ObservableState<T> extends ReadableState<T>, androidx.compose.runtime.MutableState<T> {
    void setValue(T value);
}
