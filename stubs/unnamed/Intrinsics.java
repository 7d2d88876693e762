// Stands in for kotlin.jvm.internal.Intrinsics (see Checks).
package unnamed;

public abstract class Intrinsics extends Checks {
}
