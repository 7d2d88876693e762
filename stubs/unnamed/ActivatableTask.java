// Stands in for a task that runs while its lifecycle is started (LifecycleAdapter kind 2).
package unnamed;

public interface ActivatableTask {
    void setActive(boolean active);

    void dispose();
}
