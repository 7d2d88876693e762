// Stands in for kotlinx.coroutines' DisposableHandle (see AwaitHandle).
package unnamed;

public interface DisposableHandle extends AwaitHandle {
}
