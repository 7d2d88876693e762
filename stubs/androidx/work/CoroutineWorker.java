// Stands in for androidx.work.CoroutineWorker: the base of a worker WorkManager runs.
package androidx.work;

import android.content.Context;

public abstract class CoroutineWorker {
    public final Context appContext;
    public final WorkerParameters params;

    public CoroutineWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }
}
