// Stands in for the stdlib's throw helpers (NoWhenBranchMatched, error(), check()); the app's ThrowHelpers (see ExceptionFactory).
package unnamed;

public final class Errors extends ExceptionFactory {
    private Errors() {
    }

    /** The value fits no branch of an exhaustive when. */
    public static void unreachable() {
        throwDefaultException();
    }

    /** check(...) or error(...) failed. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** An operation the object does not support. */
    public static void unsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** require(...) failed. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
