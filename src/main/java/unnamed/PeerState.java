package unnamed;

/** The state of a WAN direct peer; Kotlin callers name it ConnectionState. */
public enum PeerState {
    IDLE,
    GATHERING,
    PUNCHING,
    CONNECTED
}
