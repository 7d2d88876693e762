// Stands in for WorkManager's TaskExecutor: its main-thread executor posts to the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskScheduler {
    public final Executor mainThreadExecutor = new Handler(Looper.getMainLooper())::post;
}
