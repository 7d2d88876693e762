// Stands in for kotlin.Pair (see OrderedPair): a language code and its name.
package unnamed;

public final class LanguageOption extends OrderedPair {
    public LanguageOption(Object first, Object second) {
        super(first, second);
    }
}
