// Stands in for kotlinx.coroutines.CancellableContinuation; hands on to the real interface.
package unnamed;

public interface ResumeHandle extends kotlinx.coroutines.CancellableContinuation<Object> {
}
