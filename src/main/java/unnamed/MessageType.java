/*
 * Names the two envelope kinds, offer and answer, as enum constants.
 */
package unnamed;

/** The kinds of WAN signalling envelope. */
public enum MessageType {
    OFFER,
    ANSWER
}
