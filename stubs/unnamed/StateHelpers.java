package unnamed;

// Stand-in holder of Compose's state factories.
public final class StateHelpers {
    public static MutableState mutableStateOf(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }

    public static MutableState collectAsState(Object flow, Composer composer) {
        return RuntimeSupport.collectAsState(flow, composer);
    }

    /**
     * The chat's producers are the image loaders: suspend lambdas that return the value instead of
     * setting it, and run whole without suspending. The value a loader returns becomes the state's.
     */
    public static MutableState produceState(Composer composer, Object producer, Object key) {
        kotlin.jvm.functions.Function2 loader = (kotlin.jvm.functions.Function2) producer;
        // The loader gets null for its scope and continuation, unlike Compose's producer, which
        // gets both.
        kotlin.jvm.functions.Function2 block = (state, continuation) -> {
            ((MutableState) state).setValue(loader.invoke(null, null));
            return kotlin.Unit.INSTANCE;
        };
        return RuntimeSupport.produceState(composer, block, key);
    }
}
