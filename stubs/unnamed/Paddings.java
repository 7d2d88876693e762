package unnamed;

// Stand-in for Compose's PaddingValues, with the padding modifiers and divider.
public interface Paddings {
    float calculateLeftPadding(Timeline layoutDirection);

    float calculateRightPadding(Timeline layoutDirection);

    float calculateTopPadding();

    float calculateBottomPadding();

    static UiModifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return PaddingModifiers.paddingSymmetric(modifier, horizontal, vertical);
    }

    static UiModifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return PaddingModifiers.padding(modifier, start, top, end, bottom, mask);
    }

    /** A horizontal divider line. */
    static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        NodeHelpers.leaf(composer, "divider", modifier);
    }
}
