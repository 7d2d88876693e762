// Stands in for Compose's Constraints value class packed in a long (as MeasureLambda reads it).
package unnamed;

public final class PackedConstraints {
    public final long value;

    public PackedConstraints(long value) {
        this.value = value;
    }
}
