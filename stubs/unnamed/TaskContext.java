// Stands in for kotlin.coroutines.CoroutineContext; hands on to the real interface.
package unnamed;

public interface TaskContext extends kotlin.coroutines.CoroutineContext {
    /** fold with the operation first, the order ChatUtils.withContext passes them in. */
    default Object fold(kotlin.jvm.functions.Function2 operation, Object initial) {
        return fold(initial, operation);
    }
}
