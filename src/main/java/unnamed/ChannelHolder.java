/*
 * Closing offers a Unit signal to the channel created with the holder.
 */
package unnamed;

public final class ChannelHolder implements Closer {
    public final EventChannel channel = ChannelFactory.create(0, 7, null);

    @Override
    public final void close() {
        channel.trySend(Unit.INSTANCE);
    }
}
