package unnamed;

// Stand-in for Compose's ProvidableCompositionLocal.
public class CompositionLocalKey extends ProvidableLocal {
    public CompositionLocalKey(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
