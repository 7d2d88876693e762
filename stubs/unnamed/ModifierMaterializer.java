package unnamed;

// Stand-in for Compose's materializeModifier under the name the settings screens use; see Materializer.
public final class ModifierMaterializer extends Materializer {
}
