// Stands in for kotlin's String.replace(old, new); hands on to the real one.
package unnamed;

public final class ReplaceUtil {
    private ReplaceUtil() {
    }

    /** The text with every oldValue replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
