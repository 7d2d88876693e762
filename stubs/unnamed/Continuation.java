// Stands in for kotlin.coroutines.Continuation (see TaskContinuation).
package unnamed;

public interface Continuation extends TaskContinuation {
}
