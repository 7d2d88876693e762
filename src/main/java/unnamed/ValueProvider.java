package unnamed;

/**
 * A TaskHandle that can also produce a value when given a Resumption.
 */
public interface ValueProvider extends TaskHandle {
   Object provide(Resumption resumption);
}
