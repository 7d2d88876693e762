package unnamed;

// Stand-in for Compose's LazyListState under another name.
public final class ListScrollState extends ItemProcessor {
}
