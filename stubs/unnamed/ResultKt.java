// Stands in for kotlin's ResultKt; hands on to the real one.
package unnamed;

public final class ResultKt {
    /** Rethrows the failure when the value is a failed Result. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
