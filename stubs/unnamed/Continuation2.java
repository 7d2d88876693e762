// Stands in for kotlin.coroutines.Continuation (see TaskContinuation).
package unnamed;

public interface Continuation2 extends Continuation {
}
