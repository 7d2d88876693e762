// Stands in for androidx.lifecycle.Lifecycle: observers can be removed.
package unnamed;

public interface ObservableLifecycle {
    void removeObserver(LifecycleEventListener observer);
}
