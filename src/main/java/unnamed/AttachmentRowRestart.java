/*
 * Restart block that reruns ChatUtils.AttachmentRow with the stored attachment, direction and
 * change flags.
 */
package unnamed;

/**
 * Restart of ChatUtils.AttachmentRow (kind 0): runs it again with the same arguments.
 */
public final class AttachmentRowRestart implements Function2 {
    public final MessageAttachment attachment;
    public final boolean outgoing;
    public final int changed;
    public final int kind;

    public AttachmentRowRestart(MessageAttachment attachment, boolean outgoing, int changed, int kind) {
        this.attachment = attachment;
        this.outgoing = outgoing;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer arrives as the first argument and the second is ignored; the low bit of the
        // saved flags is set for the rerun.
        ChatUtils.AttachmentRow(attachment, outgoing, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
