// Stands in for androidx.activity.result.ActivityResultRegistry.LifecycleContainer.
package unnamed;

import java.util.ArrayList;

/**
 * The lifecycle a registered result key follows, with the observers the key added to it.
 */
public final class LifecycleContainer {
    public final LifecycleTracker lifecycle;
    public final ArrayList<LifecycleEventListener> observers = new ArrayList<>();

    public LifecycleContainer(LifecycleTracker lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** Removes the key's observers from the lifecycle. */
    public final void clearObservers() {
        for (LifecycleEventListener observer : observers) {
            lifecycle.removeObserver(observer);
        }
        observers.clear();
    }
}
