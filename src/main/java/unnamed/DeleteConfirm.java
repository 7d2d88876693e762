/*
 * Supplies the delete dialog's confirm button. It composes a labelled action whose click object
 * closes the dialog and then, off the main thread, asks the store to act on the thread. The dialog
 * state, scope and store are shared with the caller and only written or used from the click.
 */
package unnamed;

import com.welderen.app.R;

/**
 * Confirm button of the delete-chat dialog: closes the dialog and removes the thread from the
 * store.
 */
public final class DeleteConfirm implements Function2 {
    public static final int LABEL = R.string.common_delete;

    public final ThreadRecord thread;
    public final TaskScope scope;
    public final MessageStore store;
    public final ObservableState dialogOpen;

    public DeleteConfirm(ThreadRecord thread, TaskScope scope, MessageStore store, ObservableState dialogOpen) {
        this.thread = thread;
        this.scope = scope;
        this.store = store;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Each composition builds a fresh Confirm bound to this instance, so the click always sees
        // the thread, scope and store given here.
        SettingsBody.action((Composer) composer, ResourceText.stringResource(LABEL, (Composer) composer), new Confirm(this));
        return kotlin.Unit.INSTANCE;
    }

    /** The button's click. */
    public static final class Confirm implements Action0 {
        public final DeleteConfirm dialog;

        public Confirm(DeleteConfirm dialog) {
            this.dialog = dialog;
        }

        @Override
        public Object invoke() {
            DeleteConfirm dialog = this.dialog;
            // The dialog closes first and always, even when there is no thread to delete.
            dialog.dialogOpen.setValue(Boolean.FALSE);
            // With a null thread the click only closes the dialog and launches nothing.
            if (dialog.thread != null) {
                // Runs performAction on the IO dispatcher inside the given scope; the scope must
                // also be a CoroutineScope or the cast throws.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) dialog.scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new ActionContinuation().performAction(dialog.store, 0, dialog.thread, c));
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
