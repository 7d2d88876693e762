package unnamed;

public final class BufferHolder {
    public PendingAction callback;

    public boolean dirty;

    public final BufferPool sharedBuffer = new BufferPool(4);

    /**
     * Same instance as sharedBuffer; it must stay declared after it, since initializers run in
     * order.
     */
    public final BufferPool buffer = sharedBuffer;
}
