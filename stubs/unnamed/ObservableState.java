package unnamed;

// Stand-in for Compose's MutableState interface as MainActivity holds it.
public interface ObservableState extends ReadableState, androidx.compose.runtime.MutableState {
    void setValue(Object value);
}
