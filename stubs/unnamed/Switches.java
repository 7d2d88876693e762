package unnamed;

// Stand-in for material3's Switch: a node showing on or off; a click passes the opposite to onCheckedChange.
public final class Switches {
    public static void toggle(boolean checked, Callback onCheckedChange, Modifier modifier, boolean thumbContent, Object colors,
                              Composer composer, int changed) {
        TreeNode node = NodeHelpers.open(composer, "switch", modifier);
        node.checked = checked;
        node.onClick = onCheckedChange == null ? null : (kotlin.jvm.functions.Function0<Object>) () -> onCheckedChange.invoke(!checked);
        NodeHelpers.close(composer);
    }
}
