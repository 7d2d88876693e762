// Stands in for the awaiter of Compose's BroadcastFrameClock: one caller waiting for a frame.
package unnamed;

public final class PendingFrameAwaiter {
    public boolean cancelled;

    /** Cancels the wait, so the next frame no longer resumes it. */
    public void cancel() {
        cancelled = true;
    }
}
