// Stands in for a Compose holder of one loaded value.
package unnamed;

public final class ValueSource {
    public final Object value;

    public ValueSource(Object value) {
        this.value = value;
    }
}
