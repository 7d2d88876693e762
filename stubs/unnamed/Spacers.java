package unnamed;

// Stand-in for Compose's Spacer.
public class Spacers {
    public static void spacer(Composer composer, Modifier modifier) {
        NodeHelpers.leaf(composer, "spacer", modifier);
    }
}
