package unnamed;

// Stand-in holder of Compose's LocalContext.
public final class AndroidLocals {
    public static final EasingSpec LOCAL_CONTEXT = LocalContext.KEY;
}
