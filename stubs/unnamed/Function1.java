// Stands in for kotlin's Function1 (see Callback); ValueCallback and Action1 extend it.
package unnamed;

/**
 * Joins Callback's ring of defaults: accept() calls the method below, which
 * calls invoke(), so a class that overrides any of the three answers to all of them.
 */
public interface Function1 extends Callback {
    @Override
    default Object accept(Object value) {
        return g(value);
    }

    default Object g(Object value) {
        return invoke(value);
    }
}
