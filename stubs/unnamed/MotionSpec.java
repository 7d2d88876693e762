// Stands in for Compose's TextMotion; only passed along.
package unnamed;

public final class MotionSpec {
}
