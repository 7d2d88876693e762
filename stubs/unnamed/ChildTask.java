// Stands in for kotlinx.coroutines.ChildJob; hands on to the real interface.
package unnamed;

public interface ChildTask extends kotlinx.coroutines.ChildJob {
}
