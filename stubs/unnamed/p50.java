// Stands in for kotlin.coroutines.Continuation (see Continuation).
package unnamed;

public interface p50 extends Continuation {
}
