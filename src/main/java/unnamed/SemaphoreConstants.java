/*
 * Holds semaphore tuning values read through SystemProps under the kotlinx.coroutines.semaphore
 * property names, plus four marker Symbols. Each marker is its own instance, so the four can be
 * told apart by reference.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles;
    public static final int segmentSize;
    public static final kotlinx.coroutines.internal.Symbol PERMIT;
    public static final kotlinx.coroutines.internal.Symbol TAKEN;
    public static final kotlinx.coroutines.internal.Symbol BROKEN;
    public static final kotlinx.coroutines.internal.Symbol CANCELLED;

    static {
        maxSpinCycles = SystemProps.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        PERMIT = new kotlinx.coroutines.internal.Symbol("PERMIT");
        TAKEN = new kotlinx.coroutines.internal.Symbol("TAKEN");
        BROKEN = new kotlinx.coroutines.internal.Symbol("BROKEN");
        CANCELLED = new kotlinx.coroutines.internal.Symbol("CANCELLED");
        segmentSize = SystemProps.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
