// Stands in for kotlinx.coroutines.DispatchedCoroutine (withContext on another dispatcher): the caller and the block race through DECISION.
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DispatchingCoroutine extends ScopeCoroutine {
    /** 0 undecided, 1 the caller suspended, 2 the block completed first. */
    public volatile int decision;
    public static final AtomicIntegerFieldUpdater DECISION = AtomicIntegerFieldUpdater.newUpdater(DispatchingCoroutine.class, "decision");

    public DispatchingCoroutine(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    protected void afterCompletion(Object state) {
        afterResume(state);
    }

    /**
     * The block finished. If the caller has not suspended yet it takes the result itself;
     * otherwise the caller's continuation is resumed on its own dispatcher.
     */
    @Override
    protected void afterResume(Object state) {
        if (DECISION.compareAndSet(this, 0, 2)) {
            return;
        }
        Object result = state instanceof kotlinx.coroutines.CompletedExceptionally
                ? kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) state).cause)
                : state;
        kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(uCont).resumeWith(result);
    }
}
