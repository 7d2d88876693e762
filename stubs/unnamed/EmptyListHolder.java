package unnamed;

// Stand-in holder of kotlin's EmptyList.
public final class EmptyListHolder {
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
