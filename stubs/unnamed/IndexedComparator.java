// Stands in for a Compose comparator; kind 6 orders AnnotatedString ranges by start.
package unnamed;

import java.util.Comparator;

public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((Range) first).start, ((Range) second).start);
    }
}
