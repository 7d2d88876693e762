// Stands in for the UnifiedPush connector's event of a message.
package unnamed;

public final class PushMessageEvent extends PushEvent {
    public final PushMessage message;

    public PushMessageEvent(PushMessage message) {
        this.message = message;
    }
}
