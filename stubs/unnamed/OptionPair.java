// Stands in for kotlin.Pair (see OrderedPair).
package unnamed;

public final class OptionPair extends OrderedPair {
    public OptionPair(Object first, Object second) {
        super(first, second);
    }
}
