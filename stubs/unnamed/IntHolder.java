// Stands in for kotlin.jvm.internal.Ref.IntRef: a mutable int a lambda captures.
package unnamed;

public final class IntHolder {
    public int value;
}
