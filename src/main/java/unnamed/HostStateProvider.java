/*
 * Declares HostStateProvider as a subtype of BaseHostState that adds no members of its own.
 */
package unnamed;

public interface HostStateProvider extends BaseHostState {
}
