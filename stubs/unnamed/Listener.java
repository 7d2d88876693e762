// Stands in for a listener kept in a ListenerHolder's list.
package unnamed;

public interface Listener {
}
