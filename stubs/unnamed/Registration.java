// Stands in for kotlinx.coroutines.ChildHandle; hands on to the real interface.
package unnamed;

public interface Registration extends kotlinx.coroutines.ChildHandle {
}
