// Stands in for androidx.lifecycle.DefaultLifecycleObserver (the callbacks LifecycleAdapter calls).
package unnamed;

public interface LifecycleCallbacks {
    /**
     * Only three callbacks; DefaultLifecycleObserver also has onCreate, onPause and onDestroy.
     */
    default void onStart(LifecycleSource owner) {
    }

    default void onResume(LifecycleSource owner) {
    }

    default void onStop(LifecycleSource owner) {
    }
}
