/*
 * Captures the attachment and its changed flags so the composable can be called again. invoke
 * takes the Composer from its first argument and ignores the second.
 */
package unnamed;

/**
 * Restart of ChatUtils.ImageAttachment (kind 0): runs it again with the same attachment.
 */
public final class ImageAttachmentRestart implements Function2 {
    public final MessageAttachment attachment;
    public final int changed;
    public final int kind;

    public ImageAttachmentRestart(MessageAttachment attachment, int changed, int kind) {
        this.attachment = attachment;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 sets the lowest bit of the changed flags on the repeated call.
        ChatUtils.ImageAttachment(attachment, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
