// Stands in for kotlinx.coroutines' DisposableHandle; handed on to the real interface.
package unnamed;

public interface AwaitHandle extends kotlinx.coroutines.DisposableHandle {
}
