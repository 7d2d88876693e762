/*
 * Composable bubble body that opens a column, padded 12 by 8 unless the bubble is image-only,
 * draws the message text if there is any, then each attachment as an inline image or a file row,
 * and closes the column.
 */
package unnamed;

import java.util.List;

/**
 * Inside of a message bubble: the text (white on outgoing bubbles), then each attachment, images
 * inline and other files as a row. An image-only bubble has no padding.
 */
public final class BubbleContent implements Function2 {
    public final boolean imageOnly;
    public final ChatMessage message;
    public final boolean outgoing;

    public BubbleContent(boolean imageOnly, ChatMessage message, boolean outgoing) {
        this.imageOnly = imageOnly;
        this.message = message;
        this.outgoing = outgoing;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        UiModifier modifier = imageOnly ? EmptyModifier.INSTANCE : LayoutModifiers.paddingPair(EmptyModifier.INSTANCE, 12.0F, 8.0F);
        SettingsBody.beginColumn(composer, modifier);
        String text = message.text;
        // Text and no-text branches use different group keys, so the attachment groups after them
        // keep stable positions whichever path ran.
        if (text != null) {
            composer.startReplaceGroup(1);
            // Incoming text takes the theme's onSurface color read from the composition.
            long color = outgoing ? ColorValue.WHITE : ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).onSurface;
            SettingsBody.text(composer, text, ((TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY)).body, color);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(2);
            composer.endGroup(false);
        }
        // Elements are cast to MessageAttachment; each one opens group 3 or 4 by type and the
        // group is always closed after the branch.
        for (Object item : message.attachments) {
            MessageAttachment attachment = (MessageAttachment) item;
            if (attachment.isImage()) {
                composer.startReplaceGroup(3);
                ChatUtils.ImageAttachment(attachment, composer, 0);
            } else {
                composer.startReplaceGroup(4);
                ChatUtils.AttachmentRow(attachment, outgoing, composer, 0);
            }
            composer.endGroup(false);
        }
        // Must pair with beginColumn above.
        SettingsBody.endNode(composer);
        return kotlin.Unit.INSTANCE;
    }
}
