package unnamed;

// Stand-in holder of Compose's LocalContext.
public final class PlatformLocals {
    public static final EasingSpec CONTEXT = LocalContext.KEY;
}
