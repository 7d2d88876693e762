// Stands in for kotlinx.coroutines.DeferredCoroutine (what async returns): a job with a result to await.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class DeferredTask extends kotlinx.coroutines.AbstractCoroutine<Object> implements kotlinx.coroutines.Deferred<Object>, TaskScope, TaskHandle {
    public DeferredTask(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    /** Starts block in the given mode, with receiver as its receiver. */
    public final void start(StartMode mode, Object receiver, kotlin.jvm.functions.Function2 block) {
        start(mode.real, receiver, block);
    }

    @Override
    public Object await(Continuation continuation) {
        return awaitInternal(continuation);
    }

    @Override
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    public kotlinx.coroutines.selects.SelectClause1<Object> getOnAwait() {
        return (kotlinx.coroutines.selects.SelectClause1<Object>) getOnAwaitInternal();
    }
}
