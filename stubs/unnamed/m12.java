package unnamed;

// Stand-in for Compose's RecomposeScope under its shortened name; the one class scopes are made of.
public final class m12 extends ScopeRecorder {
}
