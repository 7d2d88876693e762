package unnamed;

// Stand-in for Compose's State: a value read from composition.
public interface ReadableState<T> {
    T getValue();
}
