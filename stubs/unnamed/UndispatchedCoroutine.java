// Stands in for kotlinx.coroutines.UndispatchedCoroutine (withContext on the same dispatcher): runs the block in place.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class UndispatchedCoroutine extends ScopeCoroutine {
    /** The context the block runs in; its thread-local elements are set around the call. */
    public final TaskContext context;

    public UndispatchedCoroutine(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
        this.context = ContextView.of(context);
    }
}
