package unnamed;

// Stand-in for material3's Button and TextButton: a clickable node whose content (the visible
// words) is composed inside it, so a click on its text reaches onClick.
public class Buttons {
    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content); enabled defaults to true. */
    public static void textButton(kotlin.jvm.functions.Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
                                  Object contentPadding, Object content, Composer composer, int changed, int defaults) {
        button(composer, modifier, onClick, (defaults & 4) != 0 || enabled, content);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); enabled defaults to true. */
    public static void filledButton(kotlin.jvm.functions.Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
                                    Object elevation, Object border, Object contentPadding, Object content, Composer composer, int changed,
                                    int defaults) {
        button(composer, modifier, onClick, (defaults & 4) != 0 || enabled, content);
    }

    /**
     * Only onClick, enabled and content reach the node; Material3 also draws the shape, colors,
     * elevation, border and padding.
     */
    static void button(Composer composer, Modifier modifier, kotlin.jvm.functions.Function0<?> onClick, boolean enabled, Object content) {
        TreeNode node = NodeHelpers.open(composer, "button", modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        Surfaces.run(content, null, composer);
        NodeHelpers.close(composer);
    }
}
