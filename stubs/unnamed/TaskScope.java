// Stands in for kotlinx.coroutines.CoroutineScope; hands on to the real interface.
package unnamed;

public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}
