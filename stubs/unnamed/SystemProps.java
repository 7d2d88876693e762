// Stands in for kotlinx.coroutines' systemProp helpers; hands on to the real ones.
package unnamed;

public final class SystemProps {
    /** The int property name, or value when unset; callers leave the bounds at their defaults (mask 12): 1 and Int.MAX. */
    public static int intProperty(int value, int mask, String name) {
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(name, value, 1, Integer.MAX_VALUE);
    }
}
