// Stands in for kotlinx.coroutines.internal.ScopeCoroutine; hands on to the real class.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ScopeCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine<Object> {
    public ScopeCoroutine(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }

    /** Completes this coroutine with a failure given as a FailureResult. */
    public final void resumeWith(FailureResult failure) {
        resumeWith(failure.real());
    }

    /** The job's current state object. */
    public final Object state() {
        return getState$kotlinx_coroutines_core();
    }
}
