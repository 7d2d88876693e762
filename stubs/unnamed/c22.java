// Stands in for kotlin.jvm.internal.Ref.IntRef.
package unnamed;

public final class c22 {
    public int a;
}
