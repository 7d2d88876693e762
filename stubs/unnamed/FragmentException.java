// Stands in for androidx.fragment's Fragment.InstantiationException-style runtime error.
package unnamed;

public final class FragmentException extends RuntimeException {
    public FragmentException(String message) {
        super(message);
    }
}
