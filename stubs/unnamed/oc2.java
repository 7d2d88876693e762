package unnamed;

// Stands in for Compose's state factories as BasicTextField calls them.
public final class oc2 {
    public static MutableState h(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }
}
