// Stands in for kotlin's compareBy comparator (kind 1: by one selector).
package unnamed;

public final class SelectorComparator implements java.util.Comparator<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1<Object, Object> selector;

    public SelectorComparator(int kind, kotlin.jvm.functions.Function1<Object, Object> selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public int compare(Object a, Object b) {
        // Kind is not read; every instance compares by selector.
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
