// Stands in for foundation's KeyboardOptions: it holds the keyboard type (0: unspecified).
package unnamed;

public final class KeyboardOptions {
    public final int keyboardType;

    public KeyboardOptions(int type) {
        keyboardType = type;
    }
}
