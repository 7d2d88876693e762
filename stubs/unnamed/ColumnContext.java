package unnamed;

// Stand-in for Compose's ColumnScope.
public final class ColumnContext {
    public static final ColumnContext INSTANCE = new ColumnContext();

    private ColumnContext() {
    }
}
