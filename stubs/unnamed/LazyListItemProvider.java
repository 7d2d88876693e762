// Stands in for Compose's LazyListItemProviderImpl.
package unnamed;

public final class LazyListItemProvider {
    public final LazyListState state;
    public final LazyListIntervalContent content;
    public final LazyItemScope itemScope;
    public final LazyIntervalData keyIndexMap;

    public LazyListItemProvider(LazyListState state, LazyListIntervalContent content, LazyItemScope itemScope, LazyIntervalData keyIndexMap) {
        this.state = state;
        this.content = content;
        this.itemScope = itemScope;
        this.keyIndexMap = keyIndexMap;
    }
}
