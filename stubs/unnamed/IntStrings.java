// Stands in for a Kotlin string template with one int in it.
package unnamed;

public final class IntStrings {
    private IntStrings() {
    }

    public static String concat(String start, int middle, String end) {
        return start + middle + end;
    }
}
