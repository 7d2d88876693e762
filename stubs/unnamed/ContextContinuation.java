// Stands in for kotlinx.coroutines.StackFrameContinuation: a continuation seen under another context.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Unlike kotlinx's, this exposes no caller frame for coroutine stack traces.
 */
public final class ContextContinuation implements TaskContinuation {
    public final Continuation continuation;
    public final CoroutineContext context;

    public ContextContinuation(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
