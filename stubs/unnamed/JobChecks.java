// Stands in for kotlinx.coroutines.JobKt.ensureActive; hands on to the real one.
package unnamed;

public final class JobChecks {
    private JobChecks() {
    }

    /** Throws the job's cancellation when the context's job is no longer active. */
    public static void ensureActive(kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }
}
