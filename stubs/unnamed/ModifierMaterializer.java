package unnamed;

// Stand-in for Compose's materializeModifier; see Materializer.
public final class ModifierMaterializer extends Materializer {
}
