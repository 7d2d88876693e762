// Stands in for the string concatenation helpers of compiled Kotlin templates.
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
