package unnamed;

// Stand-in for Compose's RecomposeScope; the one class scopes are made of.
public final class m12 extends ScopeRecorder {
}
