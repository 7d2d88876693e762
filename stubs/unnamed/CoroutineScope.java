// Stands in for kotlinx.coroutines.CoroutineScope (see TaskScope); a CoroutineScope is also a TaskScope.
package unnamed;

public interface CoroutineScope extends TaskScope {
}
