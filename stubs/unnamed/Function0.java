// Stands in for kotlin's Function0 (see Action0); ContactSource and UnitCallback extend it.
package unnamed;

/**
 * Joins Action0's ring of defaults: resolve() calls the method below, which calls invoke(),
 * so a class that overrides it answers to all of them.
 */
public interface Function0 extends Action0 {
    @Override
    default Object resolve() {
        return a();
    }

    default Object a() {
        return invoke();
    }
}
