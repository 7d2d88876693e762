// Stand-in for Compose's RecomposeScope (see RestartScope).
package unnamed;

public class ScopeHandle extends ScopeUpdate {
}
