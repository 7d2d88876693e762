// Stands in for kotlin.jvm.internal.Intrinsics and the stdlib's require/check failures.
package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Throws the exceptions Kotlin code throws when a check fails.
 */
public abstract class Checks {
    /** A lateinit property was read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** A require(...) failed; the message is the parts joined. */
    public static void fail(Object... messageParts) {
        StringBuilder message = new StringBuilder();
        for (Object part : messageParts) {
            message.append(part);
        }
        throw new IllegalArgumentException(message.toString());
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Code that cannot be reached was reached. */
    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
