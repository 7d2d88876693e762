package unnamed;

// Stand-in for Compose's BlendMode as the vector drawing passes it (nothing is drawn).
public final class BlendStyle {
    public final int value;

    public BlendStyle(int value) {
        this.value = value;
    }
}
