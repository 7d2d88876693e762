/*
 * Immutable holder of one decoded message payload's fields, filled once through the constructor.
 * Every field is final, so a changed value needs a new instance. The group id and epoch fit only
 * group messages; epoch is a boxed Integer so it can be null, and parts is an untyped list.
 */
package unnamed;

import java.util.List;

/**
 * A decoded message payload: format version, type, message and thread ids, recipient, sent and
 * expiry times, parts, and for group messages the group id and key epoch.
 */
public final class ParsedMessage {
    public final int version;
    public final String type;
    public final String messageId;
    public final String threadId;
    public final String to;
    public final long sentAt;
    public final long expiresAt;
    public final List parts;
    public final String groupId;
    public final Integer epoch;

    public ParsedMessage(int version, String type, String messageId, String threadId, String to, long sentAt, long expiresAt, List parts, String groupId, Integer epoch) {
        this.version = version;
        this.type = type;
        this.messageId = messageId;
        this.threadId = threadId;
        this.to = to;
        this.sentAt = sentAt;
        this.expiresAt = expiresAt;
        this.parts = parts;
        this.groupId = groupId;
        this.epoch = epoch;
    }
}
