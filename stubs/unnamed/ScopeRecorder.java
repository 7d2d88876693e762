package unnamed;

// Stand-in for Compose's RecomposeScope under the name ComposeUtil uses.
public class ScopeRecorder extends ScopeHandle {
}
