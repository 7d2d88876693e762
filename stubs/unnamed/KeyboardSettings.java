package unnamed;

// Stand-in for Compose's KeyboardOptions: the keyboard type and the defaults mask.
public final class KeyboardSettings {
    public final int keyboardType;
    public final int mask;

    public KeyboardSettings(int keyboardType, int mask) {
        this.keyboardType = keyboardType;
        this.mask = mask;
    }
}
