// Stands in for kotlinx.coroutines.Job; hands on to the real interface.
package unnamed;

public interface h31 extends kotlinx.coroutines.Job {
}
