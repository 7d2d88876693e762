// Stands in for Compose's BroadcastFrameClock cancellation lambda: drops the awaiter if its generation is still current.
package unnamed;

public final class AwaiterRemoval implements Thunk {
    public final FrameAwaiter awaiter;
    public final ContactStore clock;
    public final IntHolder generation;
    public final int kind;

    public AwaiterRemoval(FrameAwaiter awaiter, ContactStore clock, IntHolder generation, int kind) {
        this.awaiter = awaiter;
        this.clock = clock;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        synchronized (clock.first) {
            AtomicCounter counter = (AtomicCounter) clock.third;
            // Awaiters of an earlier generation were already resumed and cleared.
            if (generation.value == (counter.get() >>> 27 & 0xf)) {
                ((ObjectList) clock.fourth).remove(awaiter);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
