// Stands in for androidx.lifecycle.LifecycleOwner.
package unnamed;

/**
 * Something with a lifecycle, such as an activity.
 */
public interface LifecycleSource {
    LifecycleTracker getLifecycle();
}
