package unnamed;

// Stand-in for Kotlin's string templates: the three parts joined.
public final class Strings {
    public static String concat(String start, Object middle, String end) {
        return start + middle + end;
    }

    public static String h(String start, Object middle, String end) {
        return concat(start, middle, end);
    }
}
