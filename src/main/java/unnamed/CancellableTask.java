/*
 * Declares a task that can be started, cancelled with a CancellationException, joined through a
 * continuation, and observed through completion handlers and attached child tasks.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableTask extends ContextElement {
    boolean isActive();

    Registration attachChild(ChildTask childTask);

    void cancel(CancellationException c);

    boolean isCancelled();

    CancellationException getCancellationException();

    DisposeHandle invokeNode(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler);

    DisposeHandle invokeOnCompletion(Callback handler);

    boolean start();

    Object awaitJoin(Continuation continuation);
}
