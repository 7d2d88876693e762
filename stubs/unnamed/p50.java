// Stands in for kotlin.coroutines.Continuation under its shortened name (see Continuation).
package unnamed;

public interface p50 extends Continuation {
}
