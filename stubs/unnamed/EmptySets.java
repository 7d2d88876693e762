package unnamed;

// Stand-in holder of kotlin's EmptySet.
public final class EmptySets {
    public static final java.util.Set INSTANCE = kotlin.collections.SetsKt.emptySet();
}
