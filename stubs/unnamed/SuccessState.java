// Stands in for a loaded-successfully state holding its value.
package unnamed;

public final class SuccessState {
    public final Object value;

    public SuccessState(Object value) {
        this.value = value;
    }
}
