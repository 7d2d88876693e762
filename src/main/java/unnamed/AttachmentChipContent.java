/*
 * Composable body with two modes chosen by kind, which each constructor sets. The two-argument
 * constructor builds the chip's row: file icon, name, formatted size in a muted color and a remove
 * action bound to onRemove. The three-argument constructor is the restart form, rerunning
 * ChatUtils.AttachmentChip with the saved arguments.
 */
package unnamed;

/**
 * Kind 0: the inside of a picked-attachment chip: file icon, name, size and a remove action. Kind
 * 1: restart of ChatUtils.AttachmentChip.
 */
public final class AttachmentChipContent implements Function2 {
    public final PickedAttachment attachment;
    public final Action0 onRemove;
    public final int changed;
    public final int kind;

    public AttachmentChipContent(Action0 onRemove, PickedAttachment attachment) {
        this.attachment = attachment;
        this.onRemove = onRemove;
        this.changed = 0;
        this.kind = 0;
    }

    public AttachmentChipContent(PickedAttachment attachment, Action0 onRemove, int changed) {
        this.attachment = attachment;
        this.onRemove = onRemove;
        this.changed = changed;
        this.kind = 1;
    }

    @Override
    public Object invoke(Object c, Object ignored) {
        Composer composer = (Composer) c;
        if (kind == 1) {
            // The saved change flags are passed on with their low bit set.
            ChatUtils.AttachmentChip(attachment, onRemove, composer, changed | 1);
            return kotlin.Unit.INSTANCE;
        }
        SettingsBody.beginRow(composer, LayoutModifiers.paddingPair(EmptyModifier.INSTANCE, 10.0F, 6.0F));
        IconView.icon(SharedUi.fileIcon(), null, SizeModifiers.size(EmptyModifier.INSTANCE, 18.0F), Palette.accent, composer, 432, 0);
        LayoutSupport.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 6.0F));
        TextAppearance caption = ((TypographySet) composer.consume(TypographyHelpers.TYPOGRAPHY)).caption;
        SettingsBody.text(composer, attachment.name, caption, 0L);
        LayoutSupport.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 6.0F));
        // The size shown is the length of the loaded byte array, formatted by Formats.fileSize.
        SettingsBody.text(composer, Formats.fileSize(attachment.data.length), caption, ((ColorSet) composer.consume(ThemeColors.LOCAL_COLORS)).onSurfaceVariant);
        SettingsBody.action(composer, ResourceText.stringResource(SettingsBody.LABEL_REMOVE, composer), onRemove);
        // Closes the row opened by beginRow; the two calls must stay paired.
        SettingsBody.endNode(composer);
        return kotlin.Unit.INSTANCE;
    }
}
