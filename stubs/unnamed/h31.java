// Stands in for kotlinx.coroutines.Job under its shortened name; hands on to the real interface.
package unnamed;

public interface h31 extends kotlinx.coroutines.Job {
}
