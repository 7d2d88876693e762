package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

// Stand-in for Compose's remembered coroutine scope (rememberCoroutineScope): a real kotlinx
// scope on the main thread whose job is cancelled when the composition forgets it.
public class CoroutineScopeHolder implements kotlinx.coroutines.CoroutineScope, RememberObserver {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeHolder(CoroutineContext parent) {
        this.coroutineContext = parent.plus(SupervisorKt.SupervisorJob((Job) null));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    /** Starts block(scope, continuation) as a coroutine of this scope. */
    public Job launch(kotlin.jvm.functions.Function2 block) {
        return BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public void cancel() {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) job.cancel(null);
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        cancel();
    }

    @Override
    public void onAbandoned() {
        cancel();
    }
}
