// Stands in for kotlinx.coroutines.Job; hands on to the real interface.
package unnamed;

public interface TaskHandle extends kotlinx.coroutines.Job {
}
