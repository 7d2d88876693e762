// Stands in for the string-building helper compiled Kotlin templates use.
package unnamed;

public final class StringTemplates {
    private StringTemplates() {
    }

    /** A builder holding prefix, number and suffix, for the caller to append to. */
    public static StringBuilder builder(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
