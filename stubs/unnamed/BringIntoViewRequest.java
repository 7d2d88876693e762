// Stands in for a bring-into-view request: the rect it wants shown and the caller waiting for it.
package unnamed;

public final class BringIntoViewRequest {
    public final Function0 currentBounds;
    public final Waiter continuation;

    public BringIntoViewRequest(Function0 bounds, Waiter waiter) {
        currentBounds = bounds;
        continuation = waiter;
    }

    /** The waiting caller, resumed with a value. */
    public interface Waiter {
        void resume(Object value);
    }
}
