/*
 * Holds one chat message and its direction flag, and when invoked with a composer repeats one of
 * two ChatUtils calls with them.
 */
package unnamed;

/**
 * Restart of a message part: kind 0 runs ChatUtils.MessageMeta again, kind 1 MessageBubble.
 */
public final class MessagePartRestart implements Function2 {
    public final ChatMessage message;
    public final boolean outgoing;
    public final int changed;
    public final int kind;

    public MessagePartRestart(ChatMessage message, boolean outgoing, int changed, int kind) {
        this.message = message;
        this.outgoing = outgoing;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Any kind other than 0 runs MessageBubble; both calls get changed with its lowest bit
        // set, so 4 becomes 5.
        if (kind == 0) {
            ChatUtils.MessageMeta(message, outgoing, (Composer) composer, changed | 1);
        } else {
            ChatUtils.MessageBubble(message, outgoing, (Composer) composer, changed | 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
