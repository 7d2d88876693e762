// Stands in for the state interface HostStateProvider extends (no members are called).
package unnamed;

public interface BaseHostState {
}
