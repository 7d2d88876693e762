/*
 * Keeps the arguments of one ChatUtils.MessageRow call and repeats that call when invoked with a
 * composer, ignoring the second argument.
 */
package unnamed;

/**
 * Restart of ChatUtils.MessageRow (kind 3): runs it again with the same message and actions.
 */
public final class MessageRowRestart implements Function2 {
    public final ChatMessage message;
    public final Action0 onReply;
    public final Action0 onDelete;
    public final int changed;
    public final int kind;

    public MessageRowRestart(ChatMessage message, Action0 onReply, Action0 onDelete, int changed, int kind) {
        this.message = message;
        this.onReply = onReply;
        this.onDelete = onDelete;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // kind is not read, so every instance repeats MessageRow, with changed | 1 as its flags.
        ChatUtils.MessageRow(message, onReply, onDelete, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
