// Stands in for WorkManager's default executor thread factory (androidx.work Configuration).
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each pool thread with a running number: "WM.task-N" for the task executor, else
 * "androidx.work-N".
 */
public final class PoolThreadFactory implements ThreadFactory {
    public final boolean background;
    private final AtomicInteger threadCount = new AtomicInteger(0);

    public PoolThreadFactory(boolean background) {
        this.background = background;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String prefix = background ? "WM.task-" : "androidx.work-";
        return new Thread(runnable, prefix + threadCount.incrementAndGet());
    }
}
