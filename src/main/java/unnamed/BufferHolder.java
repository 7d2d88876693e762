/*
 * Bundles a pending callback, a dirty flag and one BufferPool built with 4.
 */
package unnamed;

public final class BufferHolder {
    public PendingAction callback;

    public boolean dirty;

    public final BufferPool sharedBuffer = new BufferPool(4);
}
