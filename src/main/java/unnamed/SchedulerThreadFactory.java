/*
 * Each thread is a daemon, so the scheduler never keeps the JVM alive; all its threads share one
 * fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes the WAN scheduler's daemon thread. */
public final class SchedulerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable body) {
        Thread thread = new Thread(body, "ponydirect-sched");
        thread.setDaemon(true);
        return thread;
    }
}
