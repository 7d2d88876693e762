// Stands in for the string-building helper compiled Kotlin templates use.
package unnamed;

public final class a71 {
    private a71() {
    }

    /** A builder holding prefix, number and suffix, for the caller to append to. */
    public static StringBuilder n(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
