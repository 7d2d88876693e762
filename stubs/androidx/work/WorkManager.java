// Stands in for androidx.work.WorkManager: keeps the unique periodic work by name and runs each
// request's worker once, on its own background thread, when it is queued (no later periods).
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class WorkManager {
    private static WorkManager instance;

    public final Map<String, PeriodicWorkRequest> uniqueWork = new HashMap<>();
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private WorkManager(Context context) {
        this.context = context;
    }

    /** One WorkManager per application. */
    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    public void enqueue(OneTimeWorkRequest request) {
        run(request.workerClass);
    }

    /** KEEP leaves work already queued under the name; any other policy replaces it. */
    public synchronized void enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        // With UPDATE, WorkManager changes the queued work's spec in place instead of replacing it
        // and running the worker again as here.
        if (policy == ExistingPeriodicWorkPolicy.KEEP && uniqueWork.containsKey(name)) {
            return;
        }
        uniqueWork.put(name, request);
        run(request.workerClass);
    }

    public synchronized void cancelUniqueWork(String name) {
        // This only forgets the name, so a worker already handed to the executor still runs to the
        // end, whereas WorkManager stops running work it cancels.
        uniqueWork.remove(name);
    }

    // Makes the worker as WorkManager does and runs its doWork to the end.
    private void run(Class<?> workerClass) {
        executor.execute(() -> {
            try {
                CoroutineWorker worker = (CoroutineWorker) workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(UUID.randomUUID()));
                Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork(continuation));
                Log.i("WorkManager", workerClass.getSimpleName() + ": " + ((ListenableWorker.Result) result).outcome);
            } catch (Exception e) {
                Log.w("WorkManager", workerClass.getSimpleName() + " failed", e);
            }
        });
    }
}
