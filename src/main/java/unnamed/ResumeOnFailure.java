package unnamed;

/**
 Completion node that hands the completion cause to its callback.
 */
public final class ResumeOnFailure extends JobCompletionNode {
    public final Callback callback;

    public ResumeOnFailure(Callback callback) {
        this.callback = callback;
    }

    /**
     * Forwards the cause unchanged to the callback.
     */
    @Override
    public final void onFailure(Throwable caught) {
        callback.invoke(caught);
    }

    /**
     * Always reports that this node is not cancellable.
     */
    @Override
    public final boolean isCancellable() {
        return false;
    }
}
