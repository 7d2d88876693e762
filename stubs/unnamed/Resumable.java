// Stands in for kotlin.coroutines.Continuation under another name; hands on to the real interface.
package unnamed;

public interface Resumable extends TaskContinuation {
}
