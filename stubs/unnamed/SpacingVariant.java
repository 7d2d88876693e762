package unnamed;

// Stand-in for Compose's arrangements usable on both axes (kind 20 Center, 21 SpaceBetween).
public final class SpacingVariant implements HorizontalArrangement, VerticalArrangement {
    public final int kind;

    public SpacingVariant(int kind) {
        this.kind = kind;
    }
}
