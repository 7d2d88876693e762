// Stands in for the composition's effect coroutine context (the Recomposer's); CoroutineHolder.MAIN, on the main looper, is the one used.
package unnamed;

public interface CompositionParent extends TaskContext {
}
