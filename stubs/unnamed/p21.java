// Stands in for kotlin.jvm.internal.Intrinsics (see Checks).
package unnamed;

public abstract class p21 extends Checks {
    /** Null-safe equality. */
    public static boolean k(Object first, Object second) {
        return areEqual(first, second);
    }
}
