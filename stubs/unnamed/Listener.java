// Stands in for a listener kept in a ListenerHolder's list.
package unnamed;

public interface Listener {
    /** Events the Nostr relay pool received (a List of WireMessage). */
    default void onMessagesReceived(java.util.List messages) {
    }
}
