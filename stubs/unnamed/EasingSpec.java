package unnamed;

// Stand-in for Compose's ProvidableCompositionLocal under the name ColorTokens uses.
public class EasingSpec extends LocalKey {
    public EasingSpec(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
