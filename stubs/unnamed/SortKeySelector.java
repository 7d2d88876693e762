// Stands in for the selection registry's sort key (kind 20: a selectable's position in the container).
package unnamed;

public final class SortKeySelector implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final TickEvent container;

    public SortKeySelector(int kind, TickEvent container) {
        this.kind = kind;
        this.container = container;
    }

    /** Nothing is laid out, so every selectable sits at the origin and keeps its order. */
    @Override
    public Object invoke(Object item) {
        return 0L;
    }
}
