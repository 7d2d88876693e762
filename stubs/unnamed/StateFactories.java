package unnamed;

// Stands in for Compose's state factories as BasicTextField calls them.
public final class StateFactories {
    public static MutableState mutableStateOf(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }
}
