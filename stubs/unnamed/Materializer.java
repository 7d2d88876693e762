package unnamed;

// Stand-in for Compose's materializeModifier: composed modifiers need no expanding here.
public class Materializer {
    public static UiModifier materializeModifier(Composer composer, Modifier modifier) {
        return NodeHelpers.materialize(composer, modifier);
    }

    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return NodeHelpers.materialize(composer, modifier);
    }
}
