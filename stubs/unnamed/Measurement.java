// Stands in for Compose's IntOffset value class: a position packed in a long.
package unnamed;

public final class Measurement {
    public final long value;

    public Measurement(long value) {
        this.value = value;
    }
}
