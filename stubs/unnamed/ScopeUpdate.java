package unnamed;

// Stand-in for Compose's RecomposeScope.
public class ScopeUpdate extends RestartScope {
}
