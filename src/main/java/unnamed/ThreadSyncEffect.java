/*
 * Runs as a suspending effect. invoke ignores its scope and passes the store, the value 1 and the
 * thread to ActionContinuation.performAction, together with the continuation it was given, and
 * returns that call's result unchanged.
 */
package unnamed;

/**
 * Effect of the chat screen, restarted when the thread or its message count changes: marks the
 * thread read. No thread does nothing.
 */
public final class ThreadSyncEffect implements Action2 {
    public final ThreadRecord thread;
    public final MessageStore store;
    public final Object continuation;

    public ThreadSyncEffect(ThreadRecord thread, MessageStore store, Object continuation) {
        this.thread = thread;
        this.store = store;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new ActionContinuation().performAction(store, 1, thread, (kotlin.coroutines.Continuation) continuation);
    }
}
