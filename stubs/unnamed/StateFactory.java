package unnamed;

// Stand-in holder of Compose's state factories.
public final class StateFactory {
    public static MutableState mutable(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }

    public static MutableState createState(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }

    public static MutableState collect(Object flow, Composer composer) {
        return RuntimeSupport.collectAsState(flow, composer);
    }

    public static MutableState rememberUpdated(Object value, Composer composer) {
        return RuntimeSupport.rememberUpdatedState(value, composer);
    }
}
