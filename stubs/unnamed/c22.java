// Stands in for kotlin.jvm.internal.Ref.IntRef under its shortened name.
package unnamed;

public final class c22 {
    public int a;
}
