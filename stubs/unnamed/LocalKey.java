package unnamed;

// Stand-in for Compose's ProvidableCompositionLocal.
public class LocalKey extends CompositionLocalKey {
    public LocalKey(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
