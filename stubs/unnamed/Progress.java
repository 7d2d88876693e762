package unnamed;

// Stand-in for material3's CircularProgressIndicator: a node that says work is running.
public final class Progress {
    public static void indicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
                                 Composer composer, int changed, int defaults) {
        TreeNode node = NodeHelpers.open(composer, "progress", modifier);
        node.description = "loading";
        NodeHelpers.close(composer);
    }
}
