// Stands in for kotlin.jvm.internal.Intrinsics and Compose's composableLambda.
package unnamed;

public final class AddressUtil extends Checks {
    private AddressUtil() {
    }

    /** An animation's full bounds by vector size: -infinity and +infinity in every component. */
    public static final AnimationVector LOWER_1D = AnimationVector.filled(1, Float.NEGATIVE_INFINITY);
    public static final AnimationVector LOWER_2D = AnimationVector.filled(2, Float.NEGATIVE_INFINITY);
    public static final AnimationVector LOWER_3D = AnimationVector.filled(3, Float.NEGATIVE_INFINITY);
    public static final AnimationVector LOWER_4D = AnimationVector.filled(4, Float.NEGATIVE_INFINITY);
    public static final AnimationVector UPPER_1D = AnimationVector.filled(1, Float.POSITIVE_INFINITY);
    public static final AnimationVector UPPER_2D = AnimationVector.filled(2, Float.POSITIVE_INFINITY);
    public static final AnimationVector UPPER_3D = AnimationVector.filled(3, Float.POSITIVE_INFINITY);
    public static final AnimationVector UPPER_4D = AnimationVector.filled(4, Float.POSITIVE_INFINITY);

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    /** A composable block wrapped so that it runs in its own restart group under key. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ObjectUtil.composableLambda(key, block, composer);
    }

}
