package unnamed;

// Stand-in for Compose's node helpers (materialize, Updater steps, Dialog), and the plain way for composables to emit a node.
public final class NodeHelpers {
    /** Materializing a modifier: composed modifiers need no expanding here. */
    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return modifier instanceof UiModifier ? (UiModifier) modifier : modifier.then(EmptyModifier.INSTANCE);
    }

    /** Sets the key hash (while inserting) and runs the set-up hook. */
    public static void setKeyHashAndInit(int keyHash, Composer composer, Function2 setter, Composer same, NodeHook hook) {
        NodeUpdater.setKeyHash(composer, keyHash, setter);
        NodeUpdater.initialize(composer, hook);
    }

    public static void applyKeyHash(int keyHash, Composer composer, Function2 setter, Composer same, NodeHook hook) {
        setKeyHashAndInit(keyHash, composer, setter, same, hook);
    }

    /**
     * Opens a node with this role and modifier: created the first time, reused after. The caller
     * may set the node's fields (text, label, onClick, onValueChange, enabled, checked), emit its
     * children, and must then call close.
     */
    public static TreeNode open(Composer composer, String role, Modifier modifier) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeSetters.constructor);
        } else {
            composer.useNode();
        }
        TreeNode node = composer.getCurrentNode();
        node.role = role;
        NodeUpdater.set(composer, NodeSetters.setModifier, modifier == null ? EmptyModifier.INSTANCE : modifier);
        return node;
    }

    public static void close(Composer composer) {
        composer.endNode();
    }

    /** A node without children. */
    public static TreeNode leaf(Composer composer, String role, Modifier modifier) {
        TreeNode node = open(composer, role, modifier);
        close(composer);
        return node;
    }

    /** A node with text and children: content (composer, changed) runs inside it, if given. */
    public static TreeNode node(Composer composer, String role, Modifier modifier, String text, Function2 content) {
        TreeNode node = open(composer, role, modifier);
        node.text = text;
        if (content != null) content.invoke(composer, 0);
        close(composer);
        return node;
    }

    /** A dialog: its content in a node that a back press dismisses. */
    public static void dialog(kotlin.jvm.functions.Function0<?> onDismiss, Object properties, Function2 content, Composer composer, int changed, int defaults) {
        // Compose's Dialog opens a separate platform window and honours properties; here
        // properties are ignored and the content stays in this tree.
        TreeNode node = open(composer, "dialog", null);
        node.onDismiss = onDismiss;
        content.invoke(composer, 6);
        close(composer);
    }
}
