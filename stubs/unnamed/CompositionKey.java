// Stands in for Compose's ProvidableCompositionLocal (see ProvidableLocal).
package unnamed;

public class CompositionKey extends CompositionLocalKey {
    public CompositionKey(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
