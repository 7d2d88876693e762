// Stands in for Compose's static composition local made from a default factory.
package unnamed;

public final class SpecHolder extends LocalKey {
    public SpecHolder(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
