// Stands in for androidx.lifecycle.LifecycleEventObserver.
package unnamed;

/**
 * Receives each event of the lifecycles it is added to.
 */
public interface LifecycleEventListener {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
