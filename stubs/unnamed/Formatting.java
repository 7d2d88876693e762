package unnamed;

// Stand-in for Kotlin's string templates: the text followed by the value.
public final class Formatting {
    public static String concat(Object value, String text) {
        return text + value;
    }

    public static String concat(int value, String text) {
        return text + value;
    }

    public static String concat(long value, String text) {
        return text + value;
    }
}
