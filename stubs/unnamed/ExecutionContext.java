// Stands in for kotlin.coroutines.CoroutineContext (see TaskContext).
package unnamed;

public interface ExecutionContext extends TaskContext {
}
