package unnamed;

// Stand-in for Compose's MutableState interface as MainActivity holds it.
public interface ObservableState {
    Object getValue();

    void setValue(Object value);
}
