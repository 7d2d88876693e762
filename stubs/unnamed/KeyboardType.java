// Stands in for Compose's KeyboardType.
package unnamed;

public final class KeyboardType {
    public final int value;

    public KeyboardType(int code) {
        value = code;
    }
}
