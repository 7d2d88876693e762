package unnamed;

// Stand-in for Compose's ProvidableCompositionLocal.
public class EasingSpec extends LocalKey {
    public EasingSpec(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
