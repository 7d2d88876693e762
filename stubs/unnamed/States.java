package unnamed;

// Stand-in holder of Compose's state factories.
public final class States {
    public static MutableState mutableStateOf(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }

    public static MutableState create(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }

    public static MutableState collectAsState(Object flow, Composer composer) {
        return RuntimeSupport.collectAsState(flow, composer);
    }
}
