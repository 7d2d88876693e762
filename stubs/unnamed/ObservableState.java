package unnamed;

// Stand-in for Compose's MutableState interface as MainActivity holds it.
public interface ObservableState extends ReadableState {
    void setValue(Object value);
}
