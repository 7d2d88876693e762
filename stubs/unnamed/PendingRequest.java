// Stands in for a coroutine waiting on a frame: the frame callback and the continuation it resumes.
package unnamed;

public final class PendingRequest {
    public Callback callback;
    public Resumable target;
}
