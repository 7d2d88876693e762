// Stands in for kotlin.coroutines.Continuation; hands on to the real interface.
package unnamed;

public interface Resumable extends TaskContinuation {
}
