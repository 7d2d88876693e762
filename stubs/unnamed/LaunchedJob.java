// Stands in for kotlinx.coroutines.StandaloneCoroutine (what launch returns): a job whose failure goes to the context's handler.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class LaunchedJob extends kotlinx.coroutines.AbstractCoroutine<Object> implements TaskScope {
    public LaunchedJob(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    /** Starts block in the given mode, with receiver as its receiver. */
    public final void start(StartMode mode, Object receiver, kotlin.jvm.functions.Function2 block) {
        start(mode.real, receiver, block);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
