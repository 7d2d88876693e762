// Stands in for kotlinx.coroutines.LazyDeferredCoroutine: async(start = LAZY), which runs block when first started.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class LazyDeferredTask extends DeferredTask {
    public final Continuation continuation;

    public LazyDeferredTask(CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        super(context, false);
        this.continuation = kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        kotlinx.coroutines.intrinsics.CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
