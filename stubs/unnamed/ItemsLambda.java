package unnamed;

// Stand-in for Compose's lazy-list item-provider lambdas (merged): kind 14 reads the latest content.
public final class ItemsLambda implements kotlin.jvm.functions.Function0<Object> {
    public final Object content;
    public final ItemProcessor state;
    public final RangePair range;
    public final int kind;

    public ItemsLambda(Object content, ItemProcessor state, RangePair range, int kind) {
        this.content = content;
        this.state = state;
        this.range = range;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Fixed at construction; Compose's lambda reads the latest content from state.
        return content;
    }
}
