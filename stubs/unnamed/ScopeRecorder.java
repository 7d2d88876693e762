package unnamed;

// Stand-in for Compose's RecomposeScope.
public class ScopeRecorder extends ScopeHandle {
}
