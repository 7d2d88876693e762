package unnamed;

// Stand-in for Compose's Spacer.
public final class Spacing {
    public static void space(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
