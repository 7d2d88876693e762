// Stands in for kotlinx.coroutines.CoroutineScope (see CoroutineScope).
package unnamed;

public interface c90 extends CoroutineScope {
}
