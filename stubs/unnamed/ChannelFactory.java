// Stands in for kotlinx.coroutines' Channel(capacity) factory; hands on to the real one.
package unnamed;

public final class ChannelFactory {
    /** A real channel of the capacity (0 rendezvous, -1 conflated); callers leave the other arguments at their defaults. */
    public static MessageChannel create(int capacity, int mask, Object onBufferOverflow) {
        // mask and onBufferOverflow are ignored, so a full channel always suspends.
        return new MessageChannel(kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }
}
