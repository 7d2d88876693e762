// Stands in for Compose's FontWeight as SpanStyle.shadow holds it.
package unnamed;

public final class ShadowHolder {
    public final int value;

    public ShadowHolder(int value) {
        this.value = value;
    }
}
