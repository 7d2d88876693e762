// Stands in for a bring-into-view request under its shortened name: the rect it wants shown (a_2) and the caller waiting for it (b).
package unnamed;

public final class v40 {
    public final vs0 a_2;
    public final Waiter b;

    public v40(vs0 bounds, Waiter waiter) {
        this.a_2 = bounds;
        this.b = waiter;
    }

    /** The waiting caller; h resumes it with a value. */
    public interface Waiter {
        void h(Object value);
    }
}
