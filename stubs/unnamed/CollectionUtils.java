// Stands in for kotlin.collections.CollectionsKt.joinToString (its compiled default-mask form); hands on to the real one.
package unnamed;

public class CollectionUtils {
    CollectionUtils() {
    }

    /**
     * Joins the items into one string. Bits of defaults, from bit 1 on, mark prefix, postfix and
     * transform as not passed; a missing prefix or postfix is empty, a missing transform uses each
     * item's string form.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((defaults & 4) != 0 || postfix == null) {
            postfix = "";
        }
        kotlin.jvm.functions.Function1 mapper = (defaults & 32) != 0 ? null : (kotlin.jvm.functions.Function1) transform;
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", mapper);
    }
}
