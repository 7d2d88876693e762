// Stands in for kotlinx.coroutines' Channel (see EventChannel).
package unnamed;

public final class MessageChannel extends EventChannel {
    public MessageChannel(kotlinx.coroutines.channels.Channel<Object> channel) {
        super(channel);
    }
}
