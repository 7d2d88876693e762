// Stand-in holder of the saved-state owner local (LocalSavedStateRegistryOwner); none is provided by default.
package unnamed;

public final class OwnerLocals {
    public static final EasingSpec OWNER = new EasingSpec(() -> null);
}
