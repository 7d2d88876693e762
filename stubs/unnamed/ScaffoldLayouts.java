package unnamed;

// Stand-in for material3's Scaffold: the top bar, then the content (given the inner padding), in one node.
public class ScaffoldLayouts {
    public static void scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
                                int floatingActionButtonPosition, long containerColor, long contentColor, Object contentWindowInsets,
                                Object content, Composer composer, int changed, int defaults) {
        // Material3 measures and places each slot; this stub only runs the slots in order within
        // one node.
        TreeNode node = NodeHelpers.open(composer, "scaffold", modifier);
        Surfaces.run(topBar, null, composer);
        Surfaces.run(content, null, composer);
        Surfaces.run(bottomBar, null, composer);
        Surfaces.run(floatingActionButton, null, composer);
        Surfaces.run(snackbarHost, null, composer);
        NodeHelpers.close(composer);
    }
}
