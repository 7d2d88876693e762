// Stands in for androidx.activity.result.ActivityResultRegistry as ComponentActivity sets it up.
package unnamed;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Gives each registered key a request code, launches requests through the activity and routes
 * each result back by its request code to the callback registered under the key.
 */
public final class ResultRegistry {
    public final Activity activity;
    public final LinkedHashMap<String, Integer> keyToRc = new LinkedHashMap<>();
    public final LinkedHashMap<Integer, String> rcToKey = new LinkedHashMap<>();
    public final LinkedHashMap<String, LifecycleContainer> keyToContainers = new LinkedHashMap<>();
    /** The observers of keys whose owner is started: these take results at once. */
    public final LinkedHashMap<String, ResultObserver> keyToCallback = new LinkedHashMap<>();
    /** Keys launched and still waiting for their result. */
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    /** Results that came while their key's owner was stopped, delivered on its next start. */
    public final LinkedHashMap<String, Instrumentation.ActivityResult> pendingResults = new LinkedHashMap<>();
    /**
     * Codes count up from here, while androidx draws random free codes at or above 0x10000.
     */
    private int nextCode = 0x10000;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Gives key a request code unless it has one. */
    public final void registerKey(String key) {
        if (keyToRc.containsKey(key)) {
            return;
        }
        while (rcToKey.containsKey(nextCode)) {
            nextCode++;
        }
        rcToKey.put(nextCode, key);
        keyToRc.put(key, nextCode);
        nextCode++;
    }

    /** Starts the request: a permission request goes to requestPermissions, anything else to startActivityForResult. */
    public final void onLaunch(int requestCode, ResultContract contract, Object input) {
        // Every request is always launched, while ComponentActivity's registry first asks the
        // contract for a synchronous result, such as a permission already granted, and delivers
        // that without launching.
        Intent intent = contract.createIntent(activity, input);
        if (ResultContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] permissions = intent.getStringArrayExtra(ResultContract.EXTRA_PERMISSIONS);
            activity.requestPermissions(permissions == null ? new String[0] : permissions, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Hands a result to the key of requestCode; false when the code is not one of this registry's. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        // A started observer gets the result even for a key that was not launched, while androidx
        // keeps such a result pending.
        launchedKeys.remove(key);
        ResultObserver observer = keyToCallback.get(key);
        if (observer != null) {
            observer.callback.invoke(observer.contract.parseResult(resultCode, data));
        } else {
            pendingResults.put(key, new Instrumentation.ActivityResult(resultCode, data));
        }
        return true;
    }

    /** Forgets key: its callback, pending result, lifecycle observers and, unless launched, its request code. */
    public final void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            Integer requestCode = keyToRc.remove(key);
            if (requestCode != null) {
                rcToKey.remove(requestCode);
            }
        }
        keyToCallback.remove(key);
        pendingResults.remove(key);
        LifecycleContainer container = keyToContainers.remove(key);
        if (container != null) {
            container.clearObservers();
        }
    }
}
