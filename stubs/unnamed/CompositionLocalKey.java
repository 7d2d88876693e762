package unnamed;

// Stand-in for Compose's ProvidableCompositionLocal under the name OnboardingScreens uses.
public class CompositionLocalKey extends ProvidableLocal {
    public CompositionLocalKey(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
