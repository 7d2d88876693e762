// Stands in for Compose's ProvidableCompositionLocal under the name ComposeContentWrapper uses (see ProvidableLocal).
package unnamed;

public class CompositionKey extends CompositionLocalKey {
    public CompositionKey(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
