/*
 * Keyed node whose getValue always returns the same shared KeyLambda, created once in the static
 * initializer.
 */
package unnamed;

public final class DefaultValueHolder extends Node implements KeyedNode {
    public static final KeyLambda DEFAULT;
    public boolean initialized;

    static {
        DEFAULT = new KeyLambda(27);
    }

    @Override
    public final Object getValue() {
        return DEFAULT;
    }
}
