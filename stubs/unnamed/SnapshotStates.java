package unnamed;

// Stand-in holder of Compose's state factories.
public final class SnapshotStates {
    public static MutableState h(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }

    public static MutableState j(Object value, Composer composer) {
        return RuntimeSupport.rememberUpdatedState(value, composer);
    }
}
