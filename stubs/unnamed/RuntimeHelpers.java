package unnamed;

// Stand-in holder of kotlinx's thread-context hooks, of material3's AlertDialog and of the chat's
// "sent" icon.
public final class RuntimeHelpers {
    private static VectorIcon sent;

    /** The material "Done" icon, shown on sent messages. */
    public static VectorIcon sentIcon() {
        if (sent == null) sent = SharedUi.icon("Filled.Done");
        return sent;
    }

    /** Installs the context's thread-local elements; none are used here, so there is nothing to keep. */
    public static Object updateThreadContext(Object context, Object countOrElement) {
        return null;
    }

    public static void restoreThreadContext(Object context, Object oldState) {
    }

    /**
     * A dialog node holding, in order, the title, the text, the dismiss and the confirm content.
     * Dismissing by back is not modelled.
     */
    public static void alertDialog(Object onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object title, Object text, Object shape,
            long containerColor, long iconColor, long titleColor, long textColor, Object properties, Composer composer, int changed, int changed1) {
        // Unlike material3's AlertDialog, which opens a separate dialog window, this stub adds a
        // plain node inline and ignores the colors, shape and properties.
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(TreeNode::new);
        } else {
            composer.useNode();
        }
        composer.getCurrentNode().role = "dialog";
        for (Object part : new Object[]{title, text, dismissButton, confirmButton}) {
            if (part != null) ((kotlin.jvm.functions.Function2) part).invoke(composer, 0);
        }
        composer.endNode();
    }
}
