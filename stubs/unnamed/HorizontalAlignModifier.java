package unnamed;

// Stand-in for Compose's Column align element.
public final class HorizontalAlignModifier implements UiModifier {
    public final HorizontalAlignment alignment;

    public HorizontalAlignModifier(HorizontalAlignment alignment) {
        this.alignment = alignment;
    }
}
