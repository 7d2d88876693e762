// Stands in for kotlinx.coroutines' ThreadContextElement, a context element with thread state.
package unnamed;

public interface MutableContextElement extends ContextElement {
}
