// Stands in for Compose's currentValueOf(local) on a modifier node.
package unnamed;

public final class Transforms {
    private Transforms() {
    }

    /** The local's value at the node: nodes here sit under no provider, so it is the local's default. */
    public static Object apply(Source node, ProvidableLocal local) {
        return local.defaultValue();
    }
}
