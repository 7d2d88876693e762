// Stands in for androidx.work.WorkManager: keeps the unique periodic work by name (nothing runs it here).
package androidx.work;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class WorkManager {
    private static WorkManager instance;

    public final Map<String, PeriodicWorkRequest> uniqueWork = new HashMap<>();

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager();
        }
        return instance;
    }

    /** KEEP leaves work already queued under the name; any other policy replaces it. */
    public synchronized void enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        if (policy == ExistingPeriodicWorkPolicy.KEEP && uniqueWork.containsKey(name)) {
            return;
        }
        uniqueWork.put(name, request);
    }

    public synchronized void cancelUniqueWork(String name) {
        uniqueWork.remove(name);
    }
}
