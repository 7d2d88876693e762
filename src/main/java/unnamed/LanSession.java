/*
 * The Object overload casts to byte[] and delegates, so any other payload type throws
 * ClassCastException.
 */
package unnamed;

/** Receives the payload of each data frame (type 4) an authenticated LAN peer sends. */
public interface LanSession {
    void receive(byte[] payload);

    default void receive(Object payload) {
        receive((byte[]) payload);
    }
}
