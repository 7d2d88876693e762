/*
 * Receives frames by nanosecond time and creates disposable painters for a frame.
 */
package unnamed;

public interface FrameSink {
    void onFrame(long frameTimeNanos, ResumeHandle outsets);

    DisposableHandle createPainter(long frameTimeNanos, TimeoutBlock presetFlags, ExecutionContext drawscope);
}
