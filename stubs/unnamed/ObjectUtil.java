// Stands in for Compose's ComposableLambdaKt.composableLambda and kotlin.jvm.internal.Intrinsics.areEqual.
package unnamed;

public final class ObjectUtil extends Checks {
    private ObjectUtil() {
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * A composable block wrapped so that it runs in its own restart group under key. Every pass
     * runs all content, so a new wrapper each pass serves as the remembered one would.
     */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return new ComposableLambda(key, block, true);
    }
}
