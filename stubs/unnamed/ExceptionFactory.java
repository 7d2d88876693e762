// Stands in for the stdlib's throw helpers. The same as the app's ThrowHelpers; once ThrowHelpers compiles (and is not final) this becomes `extends ThrowHelpers` with no body.
package unnamed;

public class ExceptionFactory {
    ExceptionFactory() {
    }

    /** The value fits no branch of an exhaustive when. */
    public static void throwDefaultException() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwEmptyIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentWithMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
