/*
 * Saved by name and read back with valueOf, so renaming a constant breaks loading saved messages.
 */
package unnamed;

/**
 * Whether a chat message was received from the peer or sent by this device.
 */
public enum MessageDirection {
    INCOMING,
    OUTGOING
}
