/*
 * Holds a store, one message, a continuation and a kind for a suspend block over that message.
 * invoke ignores both of its arguments and every field, and returns Unit at once.
 */
package unnamed;

/**
 * A suspend block run on one message of the store; kind picks the action. SuspendBlock launches
 * kind 13, which returns without changing anything.
 */
public final class MessageTask implements Action2 {
    public final MessageStore store;
    public final MessageRecord message;
    public final Object continuation;
    public final int kind;

    public MessageTask(MessageStore store, MessageRecord message, Object continuation, int kind) {
        this.store = store;
        this.message = message;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
