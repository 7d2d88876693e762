// Stands in for a Compose value class packed in a long (an Offset here).
package unnamed;

public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }
}
