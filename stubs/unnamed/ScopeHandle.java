// Stand-in for Compose's RecomposeScope under the name SaveableStateHolder uses (see RestartScope).
package unnamed;

public class ScopeHandle extends ScopeUpdate {
}
