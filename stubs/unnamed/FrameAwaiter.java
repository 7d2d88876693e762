// Stands in for Compose's BroadcastFrameClock.FrameAwaiter: a frame callback and the continuation waiting for it.
package unnamed;

public final class FrameAwaiter {
    public final kotlin.jvm.functions.Function1 onFrame;
    public final kotlin.coroutines.Continuation continuation;

    public FrameAwaiter(kotlin.jvm.functions.Function1 onFrame, kotlin.coroutines.Continuation continuation) {
        this.onFrame = onFrame;
        this.continuation = continuation;
    }

    /** Resumes the waiting coroutine with the failure. */
    public void fail(Throwable failure) {
        // Compose's awaiter also has resume(), which runs onFrame and resumes with its result;
        // this one can only fail.
        continuation.resumeWith(kotlin.ResultKt.createFailure(failure));
    }
}
