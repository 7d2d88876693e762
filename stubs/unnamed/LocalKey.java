package unnamed;

// Stand-in for Compose's ProvidableCompositionLocal under the name the chat and settings screens uses.
public class LocalKey extends CompositionLocalKey {
    public LocalKey(kotlin.jvm.functions.Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
