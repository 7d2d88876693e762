/*
 * Wraps a Resumable so it reports its own TaskContext while passing each result straight to the
 * delegate. For frame tracing it exposes the delegate as its caller frame when the delegate is
 * itself a StackFrameLink, otherwise null.
 */
package unnamed;

public final class ScopedResumable implements Resumable, StackFrameLink {
    public final Resumable delegate;
    public final TaskContext context;

    public ScopedResumable(Resumable delegate, TaskContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final StackFrameLink getCallerFrame() {
        Resumable delegate = this.delegate;
        if (delegate instanceof StackFrameLink) {
            return (StackFrameLink) delegate;
        }
        return null;
    }

    @Override
    public final TaskContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
