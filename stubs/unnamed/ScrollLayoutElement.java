package unnamed;

// Stand-in for Compose's scroll layout element; it does nothing here.
public final class ScrollLayoutElement implements UiModifier {
    public final ScrollPosition position;

    public ScrollLayoutElement(ScrollPosition position) {
        this.position = position;
    }
}
