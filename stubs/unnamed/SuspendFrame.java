// Stands in for kotlin's ContinuationImpl (the frame of a suspend function); handed on to the real one.
package unnamed;

public abstract class SuspendFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendFrame(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
