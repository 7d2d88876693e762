// Stands in for Compose's BroadcastFrameClock: it counts the awaiters, with a generation tag in bits 27..30.
package unnamed;

public final class BroadcastFrameClock {
    public final AtomicInt awaitersCountAndVersion = new AtomicInt();
}
