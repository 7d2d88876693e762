// Stands in for kotlinx.coroutines' DisposableHandle under another name (see AwaitHandle).
package unnamed;

public interface DisposeHandle extends DisposableHandle {
}
