package unnamed;

// Stand-in for material3's Surface, Card and Scaffold: containers whose content is composed inside
// them. Colours, shapes and elevations are only passed; a clickable one carries its click.
public class Surfaces extends ScaffoldLayouts {
    /** Surface(modifier, color, contentColor, ..., content). */
    public static void surface(Modifier modifier, long color, long contentColor, Object border, Object content, Composer composer, int changed) {
        box(composer, "surface", modifier, null, true, content);
    }

    /** Surface(modifier or shape, shape or modifier, color, contentColor, tonalElevation, shadowElevation, border, content). */
    public static void surface(Object first, Object second, long color, long contentColor, float tonalElevation, float shadowElevation,
                               Object border, Object content, Composer composer, int changed, int defaults) {
        Modifier modifier = first instanceof Modifier ? (Modifier) first : second instanceof Modifier ? (Modifier) second : null;
        box(composer, "surface", modifier, null, true, content);
    }

    /** The clickable Surface(onClick, modifier, enabled, shape, colors, elevations, border, interactions, content). */
    public static void clickableSurface(kotlin.jvm.functions.Function0<?> onClick, Modifier modifier, boolean enabled, Object shape,
                                        long containerColor, long contentColor, float tonalElevation, float shadowElevation, Object border,
                                        Object interactions, Object content, Composer composer, int changed, int defaults) {
        box(composer, "surface", modifier, onClick, (defaults & 4) != 0 || enabled, content);
    }

    /** Card(modifier, shape, colors, elevation, content). */
    public static void card(Modifier modifier, Object shape, Object colors, Object elevation, Object content, Composer composer, int changed) {
        box(composer, "card", modifier, null, true, content);
    }

    /** The clickable Card(onClick, modifier, enabled, shape, colors, elevation, content); enabled defaults to true. */
    public static void clickableCard(kotlin.jvm.functions.Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
                                     Object elevation, Object content, Composer composer, int changed) {
        // The enabled argument is ignored and the card always takes clicks, unlike material3's
        // Card, which ignores clicks when enabled is false.
        box(composer, "card", modifier, onClick, true, content);
    }

    /** A node with the click, and the content (a column-scope block) composed inside it. */
    static void box(Composer composer, String role, Modifier modifier, kotlin.jvm.functions.Function0<?> onClick, boolean enabled, Object content) {
        TreeNode node = NodeHelpers.open(composer, role, modifier);
        if (onClick != null) {
            node.onClick = onClick;
            node.enabled = enabled;
        }
        // A card's content block that takes a scope gets null here, where material3's Card hands
        // it a ColumnScope.
        run(content, null, composer);
        NodeHelpers.close(composer);
    }

    /**
     * Runs a composable block: one that takes a scope (row, column, padding) gets the scope,
     * the composer and 0; one that takes none gets the composer and 0.
     */
    @SuppressWarnings("unchecked")
    static void run(Object content, Object scope, Composer composer) {
        if (content == null) return;
        boolean takesScope = content instanceof ComposableLambda
                ? ((ComposableLambda) content).block instanceof kotlin.jvm.functions.Function3
                : content instanceof kotlin.jvm.functions.Function3;
        if (takesScope) {
            ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) content).invoke(scope, composer, 0);
        } else {
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, 0);
        }
    }
}
