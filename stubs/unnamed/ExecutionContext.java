// Stands in for kotlin.coroutines.CoroutineContext under another name (see TaskContext).
package unnamed;

public interface ExecutionContext extends TaskContext {
}
