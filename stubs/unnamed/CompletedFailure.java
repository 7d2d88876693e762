// Stands in for kotlinx.coroutines.CompletedExceptionally; hands on to it (the cause field is the real one's).
package unnamed;

public class CompletedFailure extends kotlinx.coroutines.CompletedExceptionally {
    public CompletedFailure(Throwable cause) {
        super(cause, false);
    }
}
