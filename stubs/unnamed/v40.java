// Stands in for a bring-into-view request: the rect it wants shown and the caller waiting for it.
package unnamed;

public final class v40 {
    public final vs0 a_2;
    public final Waiter b;

    public v40(vs0 bounds, Waiter waiter) {
        a_2 = bounds;
        b = waiter;
    }

    /** The waiting caller, resumed with a value. */
    public interface Waiter {
        void h(Object value);
    }
}
