// Stands in for androidx.activity.result.ActivityResultLauncher.
package unnamed;

public final class Launcher extends ActivityLauncher {
    public Launcher(ResultRegistry registry, String key, ResultContract contract, int kind) {
        super(registry, key, contract, kind);
    }
}
