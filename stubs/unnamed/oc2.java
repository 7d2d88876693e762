package unnamed;

// Stand-in holder of Compose's state factories under the names cn uses.
public final class oc2 {
    public static MutableState h(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }
}
