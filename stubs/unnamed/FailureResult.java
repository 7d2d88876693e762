// Stands in for kotlin.Result.Failure (a failed result carried as a value); real() gives the real boxed failure.
package unnamed;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    /** The failure as kotlin's Result holds it, for resumeWith on real continuations. */
    public Object real() {
        return kotlin.ResultKt.createFailure(exception);
    }
}
