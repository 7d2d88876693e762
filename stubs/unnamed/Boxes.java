package unnamed;

// Stand-in for Compose's Box(modifier) without content.
public class Boxes {
    public static void box(Modifier modifier, Composer composer, int changed) {
        NodeHelpers.leaf(composer, "box", modifier);
    }
}
