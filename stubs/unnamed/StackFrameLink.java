// Stands in for kotlinx' CoroutineStackFrame; hands on to the real interface.
package unnamed;

public interface StackFrameLink extends kotlin.coroutines.jvm.internal.CoroutineStackFrame {
    @Override
    StackFrameLink getCallerFrame();

    @Override
    default StackTraceElement getStackTraceElement() {
        // Always null here, where Kotlin's compiled continuations read it from their debug
        // metadata.
        return null;
    }
}
