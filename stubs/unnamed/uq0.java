// Stands in for Compose's FontStyle: 0 normal, 1 italic.
package unnamed;

public final class uq0 {
    public final int value;

    public uq0(int value) {
        this.value = value;
    }
}
