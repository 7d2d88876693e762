package unnamed;

// Stand-in for Compose's MutableState under the name the chat and settings screens uses.
public interface MutableValue<T> extends ObservableState<T> {
}
