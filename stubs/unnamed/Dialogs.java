package unnamed;

// Stand-in for material3's AlertDialog: while composed, a dialog node shows the title, text and
// buttons; a back press or a tap outside calls onDismissRequest.
public final class Dialogs {
    public static void show(kotlin.jvm.functions.Function0<?> onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton,
                            Object title, Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor,
                            long textContentColor, Object properties, Composer composer, int changed, int defaults) {
        TreeNode node = NodeHelpers.open(composer, "dialog", modifier);
        node.onDismiss = onDismissRequest;
        Surfaces.run(title, null, composer);
        Surfaces.run(text, null, composer);
        Surfaces.run(dismissButton, null, composer);
        Surfaces.run(confirmButton, null, composer);
        NodeHelpers.close(composer);
    }
}
