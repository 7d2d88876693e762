/*
 * A Callable that wraps one send, so it can be handed to code that expects a Callable. call
 * returns stateHolder.send's result for the peer and payload, and passes the done callback through
 * unchanged for the later outcome.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Sends a message to a connected WAN peer; true when the send started, and done hears the outcome. */
public final class SendTask implements Callable<Boolean> {
    public final HolePunchCoordinator manager;
    public final String peerId;
    public final byte[] payload;
    public final ContinuationCallback done;

    public SendTask(HolePunchCoordinator manager, String peerId, byte[] payload, ContinuationCallback done) {
        this.manager = manager;
        this.peerId = peerId;
        this.payload = payload;
        this.done = done;
    }

    @Override
    public Boolean call() {
        return manager.stateHolder.send(peerId, payload, done);
    }
}
