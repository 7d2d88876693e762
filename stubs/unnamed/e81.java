// Stands in for Compose's LazyListItemProviderImpl.
package unnamed;

public final class e81 {
    public final q81 state;
    public final d81 content;
    public final u61 itemScope;
    public final q9 keyIndexMap;

    public e81(q81 state, d81 content, u61 itemScope, q9 keyIndexMap) {
        this.state = state;
        this.content = content;
        this.itemScope = itemScope;
        this.keyIndexMap = keyIndexMap;
    }
}
