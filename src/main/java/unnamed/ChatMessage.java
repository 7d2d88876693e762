/*
 * Immutable chat message record. Three constructors chain down to the full one: the seven-argument
 * form adds no sender, not a notice and no message id, and the nine-argument form adds only a null
 * message id.
 */
package unnamed;

import java.util.List;

/**
 * One chat message: its text (null when it only carries attachments), attachments, direction,
 * sent and expiry times in Unix seconds (0 means none), whether it was read, whether a LAN peer
 * delivered it, the sender's name on an incoming group message (null otherwise), whether it is
 * a notice (a contact's subscribe request, its text the user text) and its message id (the
 * envelope's message_id, which a read notice names; null on group messages).
 */
public final class ChatMessage implements MessageRecord {
    public final String text;
    public final List attachments;
    public final MessageDirection direction;
    public final long sentAt;
    public final long expiresAt;
    public final boolean read;
    public final boolean viaLan;
    public final String sender;
    public final boolean notice;
    /**
     * Stays null unless the ten-argument constructor is given a value.
     */
    public final String messageId;

    /**
     * Fills in sender null, notice false and, through the next constructor, messageId null.
     */
    public ChatMessage(String text, List attachments, MessageDirection direction, long sentAt, long expiresAt, boolean read, boolean viaLan) {
        this(text, attachments, direction, sentAt, expiresAt, read, viaLan, null, false);
    }

    public ChatMessage(String text, List attachments, MessageDirection direction, long sentAt, long expiresAt, boolean read, boolean viaLan, String sender, boolean notice) {
        this(text, attachments, direction, sentAt, expiresAt, read, viaLan, sender, notice, null);
    }

    /**
     * Stores every argument unchanged; the attachments list is kept by reference, so later changes
     * to the passed list show through.
     */
    public ChatMessage(String text, List attachments, MessageDirection direction, long sentAt, long expiresAt, boolean read, boolean viaLan, String sender, boolean notice, String messageId) {
        this.messageId = messageId;
        this.notice = notice;
        this.text = text;
        this.attachments = attachments;
        this.direction = direction;
        this.sentAt = sentAt;
        this.expiresAt = expiresAt;
        this.read = read;
        this.viaLan = viaLan;
        this.sender = sender;
    }
}
