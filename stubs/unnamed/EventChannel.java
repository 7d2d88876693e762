// Stands in for kotlinx.coroutines' Channel; hands on to a real channel.
package unnamed;

public class EventChannel {
    public final kotlinx.coroutines.channels.Channel<Object> channel;

    public EventChannel(kotlinx.coroutines.channels.Channel<Object> channel) {
        this.channel = channel;
    }

    /** Offers the value without suspending; false when no receiver or room takes it. */
    public boolean trySend(Object value) {
        // On a closed channel, offer throws, while kotlinx's trySend returns a failed
        // ChannelResult instead of throwing.
        return channel.offer(value);
    }
}
