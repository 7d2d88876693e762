package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

// Holds a value shared with a set of listeners; each change is posted to a snapshot of them
// on the scheduler's main-thread executor.
public abstract class StateHolder {
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;

    public final TaskScheduler flow;

    public Object value;

    public StateHolder(Context context, TaskScheduler flow) {
        this.flow = flow;
        // Only the application context is kept, so the context passed in is not held.
        appContext = context.getApplicationContext();
        lock = new Object();
        listeners = new LinkedHashSet<>();
    }

    public abstract Object compute();

    public abstract void start();

    public abstract void stop();

    public final void setValue(Object value) {
        synchronized (lock) {
            // Only a changed value is stored and dispatched.
            Object v = this.value;
            // A null stored value always counts as changed, so each non-null set after it
            // dispatches.
            if (v == null || !v.equals(value)) {
                this.value = value;
                // Reading the listeners and posting both happen under the lock, so two setters
                // cannot interleave storing and posting.
                List snap = CollectionUtil.toList(listeners);
                flow.mainThreadExecutor.execute(new TaskRunnable(4, snap,this));
            }
        }
    }
}
