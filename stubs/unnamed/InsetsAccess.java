package unnamed;

// Stand-in for foundation's WindowInsetsHolder: the IME inset's visibility as a state.
public final class InsetsAccess {
    /** One inset kind and whether it is visible now. */
    public static final class Inset {
        /**
         * Starts false here; foundation's holder updates it from the window's insets as they
         * change.
         */
        public final MutableState visible = RuntimeSupport.mutableStateOf(Boolean.FALSE);
    }

    public final Inset ime = new Inset();

    /** The holder of the view the composition runs in (one per composition here). */
    public static InsetsAccess current(Composer composer) {
        Object key = composer.composition;
        InsetsAccess holder = InsetsCache.VIEW_INSETS.get(key);
        if (holder == null) {
            holder = new InsetsAccess();
            InsetsCache.VIEW_INSETS.put(key, holder);
        }
        return holder;
    }
}
