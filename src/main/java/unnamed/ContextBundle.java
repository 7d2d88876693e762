/*
 * Pairs a mutable coroutine context element with a newly constructed SlotBuffer.
 */
package unnamed;

public final class ContextBundle {
    public final ContextElement context;
    public final SlotBuffer buffer;

    public ContextBundle(MutableContextElement coroutineContext) {
        this.context = coroutineContext;
        buffer = new SlotBuffer(0);
    }
}
