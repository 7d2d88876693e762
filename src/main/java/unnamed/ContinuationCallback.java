/*
 * Hands the outcome of a callback-style send to a suspended caller: invoke resumes the stored
 * continuation with the Boolean it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/** Kind 1: resumes a waiting deliver() once with the WAN send's outcome. */
public final class ContinuationCallback implements Function1<Boolean, Unit> {
    public final CancellableContinuation continuation;
    public final int kind;

    public ContinuationCallback(CancellableContinuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public synchronized Unit invoke(Boolean sent) {
        // The method is synchronized and tests isActive, so only the first outcome resumes the
        // caller; a later call, or one after cancellation, does nothing.
        if (continuation.isActive()) {
            continuation.resumeWith(sent);
        }
        return Unit.INSTANCE;
    }
}
