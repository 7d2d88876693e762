// Stand-in holder of Compose's LocalSaveableStateRegistry; the same local as RegistryLocals.LOCAL_REGISTRY.
package unnamed;

public final class SaveableLocals {
    public static final EasingSpec REGISTRY = RegistryLocals.LOCAL_REGISTRY;
}
