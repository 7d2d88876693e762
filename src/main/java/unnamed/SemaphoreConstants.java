package unnamed;

/**
 * Semaphore tuning values read from system properties once at class load, plus four named marker
 * objects.
 */
public abstract class SemaphoreConstants {
    public static final int maxSpinCycles;
    public static final int segmentSize;
    public static final NostrEvent PERMIT;
    public static final NostrEvent TAKEN;
    public static final NostrEvent BROKEN;
    public static final NostrEvent CANCELLED;

    static {
        maxSpinCycles = SystemProps.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        PERMIT = new NostrEvent("PERMIT", 3);
        TAKEN = new NostrEvent("TAKEN", 3);
        BROKEN = new NostrEvent("BROKEN", 3);
        CANCELLED = new NostrEvent("CANCELLED", 3);
        segmentSize = SystemProps.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
