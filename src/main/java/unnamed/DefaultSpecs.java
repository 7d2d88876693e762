/*
 * Exposes a shared SpecHolder that is built once at class initialization from a SpecFactory
 * constructed with 23.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final SpecHolder defaultSpec;

    static {
        SpecFactory specFactory = new SpecFactory(23);
        defaultSpec = new SpecHolder(specFactory);
    }


}
