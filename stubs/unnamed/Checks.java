// Stands in for kotlin.jvm.internal.Intrinsics and the stdlib's require/check failures.
package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Throws the exceptions Kotlin code throws when a check fails.
 */
public abstract class Checks {
    /** Null-safe equality, as Kotlin's == on objects. */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Drops the holder's own frames from a throwable's stack trace before it is thrown. */
    public static Throwable sanitizeStackTrace(Throwable throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        // Frames up to and including the last one of that class are dropped.
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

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
