// Stands in for the UnifiedPush connector's PushMessage: the body and whether it was decrypted.
package unnamed;

public final class PushMessage {
    public final byte[] content;
    public final boolean decrypted;

    public PushMessage(byte[] content, boolean decrypted) {
        this.content = content;
        this.decrypted = decrypted;
    }
}
