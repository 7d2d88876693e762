// Stands in for androidx.lifecycle.LifecycleObserver with annotated handler methods.
package unnamed;

public interface ReflectiveObserver {
}
