/*
 * Loads the attachment through a remembered ThumbnailLoadContinuation fed to produceState, then
 * shows the bitmap if there is one or an empty box if not. Both branches share one fill-size
 * clickable modifier whose action is a StateAction on the fullscreen state.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Kind 0: the full-screen image dialog: the image decoded up to 2048 px, filling the screen;
 * tapping it closes the dialog. While it loads, an empty box fills the screen.
 */
public final class FullImageContent implements Function2 {
    public final MessageAttachment attachment;
    public final ObservableState fullscreen;
    public final int kind;

    public FullImageContent(MessageAttachment attachment, ObservableState fullscreen, int kind) {
        this.attachment = attachment;
        this.fullscreen = fullscreen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        Object loader = composer.rememberedValue();
        // The loader is rebuilt only when the attachment changes or nothing is remembered yet, so
        // recompositions for other reasons reuse the same one.
        if (composer.changed(attachment) || loader == SlotMarkers.EMPTY) {
            loader = new ThumbnailLoadContinuation(attachment, null, 0);
            composer.updateRememberedValue(loader);
        }
        // A null value from the state selects the empty box below.
        Bitmap bitmap = (Bitmap) StateHelpers.produceState(composer, (Action2) loader, attachment.source).getValue();
        Object onClose = composer.rememberedValue();
        // Remembered with no key, so it keeps the fullscreen state captured on the first
        // composition.
        if (onClose == SlotMarkers.EMPTY) {
            onClose = new StateAction(fullscreen, 22);
            composer.updateRememberedValue(onClose);
        }
        UiModifier modifier = UiBuilders.clickable(SizeModifiers.FILL_MAX_SIZE, false, null, (Action0) onClose, 15);
        if (bitmap != null) {
            // Separate group keys keep the image and the placeholder apart; the attachment's file
            // name becomes the image's description.
            composer.startReplaceGroup(1);
            UiBuilders.image(new BitmapImage(bitmap), attachment.fileName, modifier, composer, 24576, 232);
        } else {
            composer.startReplaceGroup(2);
            BoxLayouts.box(modifier, composer, 0);
        }
        composer.endGroup(false);
        return kotlin.Unit.INSTANCE;
    }
}
