// Stands in for Compose's FontSynthesis.
package unnamed;

public final class vq0 {
    public final int value;

    public vq0(int value) {
        this.value = value;
    }
}
