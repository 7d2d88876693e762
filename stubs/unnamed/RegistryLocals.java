package unnamed;

// Stand-in holder of Compose's LocalSaveableStateRegistry; none is provided by default.
public final class RegistryLocals {
    public static final EasingSpec LOCAL_REGISTRY = new EasingSpec(() -> null);
}
