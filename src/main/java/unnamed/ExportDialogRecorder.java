/*
 * Keeps one showExportDialog call's thread, title, dismiss action and changed flags so the
 * composer can replay that call when it restarts the scope; invoke ignores its second argument and
 * returns Unit.
 */
package unnamed;

/**
 * Restart of ComposeUtil.showExportDialog (kind 5): runs it again with the same thread, title and
 * dismiss action.
 */
public final class ExportDialogRecorder implements Function2 {
    public final ThreadRecord thread;
    public final String title;
    public final ContactSource onDismiss;
    public final int changed;
    public final int kind;

    public ExportDialogRecorder(ThreadRecord thread, String title, ContactSource onDismiss, int changed, int kind) {
        this.thread = thread;
        this.title = title;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Sets the lowest bit of the recorded flags before passing them on; all other bits stay as
        // they were when the call was recorded.
        ComposeUtil.showExportDialog(thread, title, onDismiss, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
