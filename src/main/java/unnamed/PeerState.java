/*
 * Lifecycle states of a WAN direct peer; a new PeerSession starts in GATHERING.
 */
package unnamed;

/** The state of a WAN direct peer. */
public enum PeerState {
    IDLE,
    GATHERING,
    PUNCHING,
    CONNECTED
}
