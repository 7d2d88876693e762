package unnamed;

// Stand-in for Compose's padding modifiers, AnimatedContent, HorizontalDivider and the lock icon.
public final class LayoutHelpers extends PaddingModifiers {
    private static VectorIcon lock;

    public static UiModifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetric(modifier, horizontal, vertical);
    }

    /** Shows the content for the target at once, in a group keyed by the target so each target keeps its own state. */
    @SuppressWarnings("unchecked")
    public static void animatedContent(Object target, Modifier modifier, Object transitionSpec, Object alignment, String label, Object contentKey,
            Object content, Composer composer, int changed) {
        TreeNode node = NodeHelpers.open(composer, "box", modifier);
        composer.startGroup(target == null ? 0 : target.hashCode());
        ((kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) content).invoke(null, target, composer, 0);
        composer.endGroup();
        NodeHelpers.close(composer);
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        // thickness and color are ignored, unlike HorizontalDivider.
        NodeHelpers.leaf(composer, "divider", modifier);
    }

    public static VectorIcon lockIcon() {
        if (lock == null) lock = SharedUi.icon("Filled.Lock");
        return lock;
    }
}
