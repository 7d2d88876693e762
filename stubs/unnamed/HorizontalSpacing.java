package unnamed;

// Stand-in for Compose's fixed horizontal arrangements (kind 3 Start, 2 End).
public final class HorizontalSpacing implements HorizontalArrangement {
    public final int kind;

    public HorizontalSpacing(int kind) {
        this.kind = kind;
    }
}
