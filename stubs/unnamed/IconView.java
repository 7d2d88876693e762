package unnamed;

// Stand-in for material3's Icon: draws nothing; the node carries the content description, if any.
public class IconView {
    /**
     * imageVector and tint are ignored; material3's Icon paints the vector in tint.
     */
    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
                            int changed, int defaults) {
        TreeNode node = NodeHelpers.open(composer, "icon", modifier);
        if (contentDescription != null) node.description = contentDescription;
        NodeHelpers.close(composer);
    }

    public static void render(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
                              int changed, int defaults) {
        icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
