package unnamed;

// Stand-in holder of Compose's state factories.
public final class SnapshotState {
    public static MutableState mutableStateOf(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }
}
