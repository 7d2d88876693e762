// Stands in for kotlinx.coroutines' JobNode with the members ResumeOnFailure uses; hands on to the real class.
package unnamed;

public abstract class JobCompletionNode extends kotlinx.coroutines.JobNode {
    public abstract void onFailure(Throwable cause);

    public abstract boolean isCancellable();

    @Override
    public void invoke(Throwable cause) {
        onFailure(cause);
    }

    @Override
    public boolean getOnCancelling() {
        return isCancellable();
    }
}
