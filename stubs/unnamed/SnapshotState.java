package unnamed;

// Stand-in holder of Compose's state factories under the names AnimationState uses.
public final class SnapshotState {
    public static MutableState mutableStateOf(Object value) {
        return RuntimeSupport.mutableStateOf(value);
    }
}
