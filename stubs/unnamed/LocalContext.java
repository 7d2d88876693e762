package unnamed;

// Stand-in for Compose's LocalContext: by default the Context of the view that holds the
// composition being run.
public final class LocalContext {
    /**
     * Compose's LocalContext throws when none is provided; here it falls back to the composition's
     * context, else null.
     */
    public static final EasingSpec KEY = new EasingSpec(() -> {
        Composition composition = Composition.current();
        return composition != null ? composition.context : null;
    });
}
