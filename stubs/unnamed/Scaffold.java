// Stand-in holder of material3's ModalBottomSheet: a sheet node holding the content; dismissing by back or drag is not modelled.
package unnamed;

public final class Scaffold {
    /**
     * (onDismissRequest, modifier, sheetState, sheetMaxWidth, gesturesEnabled, shape, containerColor, contentColor, scrimColor,
     * dragHandle, windowInsets, properties, content, composer, changed). The content is a column-scope content, given no scope.
     */
    public static void modalBottomSheet(ContactSource onDismiss, Object modifier, Object sheetState, float maxWidth, boolean gesturesEnabled, Object shape, long containerColor, long contentColor,
            long scrimColor, Object dragHandle, Object windowInsets, Object properties, ComposableLambda content, Composer composer, int changed) {
        // Material3 opens the sheet in its own window; this stub adds an inline node and draws no
        // drag handle.
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(TreeNode::new);
        } else {
            composer.useNode();
        }
        composer.getCurrentNode().role = "sheet";
        content.invoke(null, composer, 0);
        composer.endNode();
    }
}
