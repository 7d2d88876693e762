// Stands in for Compose's staticCompositionLocalOf: a local whose default comes from a factory.
package unnamed;

public class LazyDefault extends ProvidableLocal {
    public LazyDefault(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
