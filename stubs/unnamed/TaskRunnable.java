// Stands in for WorkManager's merged runnable; kind 4 hands a StateHolder's value to each listener.
package unnamed;

import java.util.List;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                for (Object listener : (List) first) {
                    ((Callback) listener).invoke(((StateHolder) second).value);
                }
                break;
            default:
                break;
        }
    }
}
