package unnamed;

// Stand-in holder of Compose's LocalContext under the name ChatUtils uses.
public final class PlatformLocals {
    public static final EasingSpec CONTEXT = LocalContext.b;
}
