package unnamed;

// Stand-in for material3's FloatingActionButtonElevation: the elevations at rest, pressed, focused and hovered.
public final class FabElevation {
    public final float base;
    public final float pressed;
    public final float focused;
    public final float hovered;

    public FabElevation(float base, float pressed, float focused, float hovered) {
        this.base = base;
        this.pressed = pressed;
        this.focused = focused;
        this.hovered = hovered;
    }
}
