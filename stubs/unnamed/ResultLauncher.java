// Stands in for androidx.activity.result.ActivityResultLauncher as ActivityResultRegistry.register returns it.
package unnamed;

/**
 * Launches the request registered under key. kind 0 is the launcher of an activity's registry.
 * ActivityLauncher and ActivityLauncher extend it.
 */
public class ResultLauncher implements ActivityResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;
    public final int kind;

    public ResultLauncher(ResultRegistry registry, String key, ResultContract contract, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.kind = kind;
    }


    public final void launch(Object input) {
        Integer requestCode = registry.keyToRc.get(key);
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input
                    + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        registry.launchedKeys.add(key);
        try {
            registry.onLaunch(requestCode, contract, input);
        } catch (RuntimeException e) {
            registry.launchedKeys.remove(key);
            throw e;
        }
    }
}
