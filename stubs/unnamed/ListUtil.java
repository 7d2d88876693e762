// Stands in for kotlin's joinToString (see CollectionUtils).
package unnamed;

public final class ListUtil extends CollectionUtils {
    private ListUtil() {
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
