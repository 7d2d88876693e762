package unnamed;

/**
 * A TaskHandle that can also produce a value when given a Continuation.
 */
public interface ValueProvider extends TaskHandle {
   Object provide(Continuation resumption);
}
