package unnamed;

// Stand-in for Kotlin's string templates: the three parts joined.
public final class Strings {
    public static String concat(String start, Object middle, String end) {
        return start + middle + end;
    }

}
