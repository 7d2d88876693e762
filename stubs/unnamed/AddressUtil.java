// Stands in for kotlin.jvm.internal.Intrinsics (under the name most callers use) and Compose's composableLambda.
package unnamed;

public final class AddressUtil extends Checks {
    private AddressUtil() {
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean k(Object first, Object second) {
        return areEqual(first, second);
    }

    public static Throwable M(Throwable throwable, String classNameToDrop) {
        return sanitizeStackTrace(throwable, classNameToDrop);
    }

    /** A composable block wrapped so that it runs in its own restart group under key. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ObjectUtil.composableLambda(key, block, composer);
    }

    public static ComposableLambda L(int key, Object block, Composer composer) {
        return ObjectUtil.composableLambda(key, block, composer);
    }
}
