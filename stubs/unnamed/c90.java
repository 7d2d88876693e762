// Stands in for kotlinx.coroutines.CoroutineScope under its shortened name (see CoroutineScope).
package unnamed;

public interface c90 extends CoroutineScope {
}
