// Stands in for Compose's ProvidableCompositionLocal (see ProvidableLocal).
package unnamed;

public class CompositionLocalRef extends ProvidableLocal {
    public CompositionLocalRef(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
