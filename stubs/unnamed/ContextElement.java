// Stands in for kotlin.coroutines.CoroutineContext.Element; hands on to the real interface.
package unnamed;

public interface ContextElement extends kotlin.coroutines.CoroutineContext.Element {
}
