package unnamed;

// Stand-in for material3's DropdownMenu: while expanded, a menu node holds its items; dismissing calls onDismissRequest.
public final class MenuViews {
    public static void dropdownMenu(boolean expanded, kotlin.jvm.functions.Function0<?> onDismissRequest, Modifier modifier, long offset,
                                    Object scrollState, Object properties, Object shape, long containerColor, float tonalElevation,
                                    Object content, Composer composer, int changed) {
        // Offset, shape, colour, elevation and properties are ignored here; material3 applies them
        // to a popup.
        composer.startReplaceGroup(expanded ? 1 : 0);
        if (expanded) {
            TreeNode node = NodeHelpers.open(composer, "menu", modifier);
            node.onDismiss = onDismissRequest;
            Surfaces.run(content, null, composer);
            NodeHelpers.close(composer);
        }
        composer.endReplaceGroup();
    }
}
