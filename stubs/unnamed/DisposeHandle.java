// Stands in for kotlinx.coroutines' DisposableHandle (see AwaitHandle).
package unnamed;

public interface DisposeHandle extends DisposableHandle {
}
