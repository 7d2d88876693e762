// Stands in for Compose runtime's AtomicInt.
package unnamed;

public final class AtomicCounter extends java.util.concurrent.atomic.AtomicInteger {
    public AtomicCounter(int value) {
        super(value);
    }
}
