/*
 * Draws the save action of a text-input dialog and wires its click to a Confirm holding this
 * instance. The typed text is read from the shared input state only when the click happens, not
 * when the button is drawn.
 */
package unnamed;

import com.welderen.app.R;

/**
 * Confirm button of a text-input dialog (kind 0 nickname, 1 SMS number): passes the typed text to
 * the callback and closes the dialog.
 */
public final class InputDialogConfirm implements Function2 {
    public static final int LABEL = R.string.common_save;

    public final Action1 callback;
    public final ObservableState input;
    public final ObservableState dialogOpen;
    public final int kind;

    public InputDialogConfirm(Action1 callback, ObservableState input, ObservableState dialogOpen, int kind) {
        this.callback = callback;
        this.input = input;
        this.dialogOpen = dialogOpen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A new Confirm is built on each call. The label id is fixed for both kinds of dialog.
        SettingsBody.action((Composer) composer, ResourceText.stringResource(LABEL, (Composer) composer), new Confirm(this));
        return kotlin.Unit.INSTANCE;
    }

    /** The button's click. */
    public static final class Confirm implements Action0 {
        public final InputDialogConfirm dialog;

        public Confirm(InputDialogConfirm dialog) {
            this.dialog = dialog;
        }

        @Override
        public Object invoke() {
            // The dialog is marked closed before the callback runs, so it closes even if the
            // callback throws.
            dialog.dialogOpen.setValue(Boolean.FALSE);
            // The state's current value is passed uncast, so the callback gets whatever was last
            // typed, possibly an empty string.
            dialog.callback.invoke(dialog.input.getValue());
            return kotlin.Unit.INSTANCE;
        }
    }
}
