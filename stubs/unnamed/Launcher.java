// Stands in for androidx.activity.result.ActivityResultLauncher under the name SettingsScreens uses.
package unnamed;

public final class Launcher extends ActivityLauncher {
    public Launcher(ResultRegistry registry, String key, ResultContract contract, int kind) {
        super(registry, key, contract, kind);
    }
}
