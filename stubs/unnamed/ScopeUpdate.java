package unnamed;

// Stand-in for Compose's RecomposeScope under the name SettingsScreens uses.
public class ScopeUpdate extends RestartScope {
}
