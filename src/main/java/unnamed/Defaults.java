/*
 * Provides one LazyDefault, created at class initialization around a SpecFactory.
 */
package unnamed;

public abstract class Defaults {
    public static final LazyDefault DEFAULT;

    static {
        SpecFactory factory = new SpecFactory(25);
        DEFAULT = new LazyDefault(factory);
    }
}
