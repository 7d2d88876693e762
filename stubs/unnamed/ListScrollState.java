package unnamed;

// Stand-in for Compose's LazyListState.
public final class ListScrollState extends ItemProcessor {
}
