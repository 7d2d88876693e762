package unnamed;

// Stand-in holder of Compose's state factories.
public final class SnapshotStates {
    public static MutableState mutableStateOf(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }

    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        return RuntimeSupport.rememberUpdatedState(value, composer);
    }
}
