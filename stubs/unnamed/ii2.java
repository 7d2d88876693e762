package unnamed;

// Stand-in for Compose's MutableState under the name cn uses.
public interface ii2<T> extends StateBox<T> {
}
