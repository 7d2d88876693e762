package unnamed;

// Stand-in for Compose's scrollable element; scrolling does nothing here.
public final class ScrollElement implements UiModifier {
    public final ScrollAxis axis;
    public final ScrollPosition position;
    public final boolean enabled;

    /**
     * Unlike Compose, overscroll, fling and reverse direction are dropped here.
     */
    public ScrollElement(Object overscroll, Object flingBehavior, InteractionTracker interactions, ScrollAxis axis, ScrollPosition position, boolean enabled, boolean reverse) {
        this.axis = axis;
        this.position = position;
        this.enabled = enabled;
    }
}
