package unnamed;

// Stand-in for Compose's LazyLayout: emits the list node; items are not laid out here.
public final class LayoutRunner {
    public static void lazyLayout(Object items, Modifier modifier, Object prefetch, ItemMeasurePolicy policy, Composer composer, int changed) {
        TreeNode node = NodeHelpers.open(composer, "list", modifier);
        NodeHelpers.close(composer);
    }
}
