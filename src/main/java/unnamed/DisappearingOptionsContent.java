/*
 * Lays out the disappearing-messages choices as a column of action rows, one per option pair, and
 * marks the row that matches the current timer. Each row gets its own Choose click object carrying
 * that option's seconds. A click closes the dialog and then sets the timer asynchronously through
 * the store on the shared scope.
 */
package unnamed;

import com.welderen.app.R;

import java.util.List;

/**
 * Body of the disappearing-messages dialog: one row per option (label resource, seconds or null
 * for off). The current one is marked selected. Choosing one sets the contact's timer in the store
 * and closes the dialog.
 */
public final class DisappearingOptionsContent implements Function2 {
    public final List options;
    public final Long current;
    public final TaskScope scope;
    public final MessageStore store;
    public final ContactEntry contact;
    public final ObservableState dialogOpen;

    public DisappearingOptionsContent(List options, Long current, TaskScope scope, MessageStore store, ContactEntry contact, ObservableState dialogOpen) {
        this.options = options;
        this.current = current;
        this.scope = scope;
        this.store = store;
        this.contact = contact;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        SettingsBody.beginColumn(composer, EmptyModifier.INSTANCE);
        String selected = ResourceText.stringResource(R.string.common_selected, composer);
        // Each item must be an OrderedPair of an Integer string resource and a Long seconds value,
        // or the casts below throw.
        for (Object item : options) {
            OrderedPair option = (OrderedPair) item;
            Long seconds = (Long) option.second;
            String label = ResourceText.stringResource((Integer) option.first, composer);
            // Each row sits in its own replace group keyed 1 and closed at the end of the loop
            // body, so the composer tracks the rows as repeated content.
            composer.startReplaceGroup(1);
            // A null option matches only a null current (off); otherwise the values are compared
            // with equals, not ==, so two distinct Long objects holding 86400 still match. That
            // row's label becomes "label · selected".
            boolean isCurrent = seconds == null ? current == null : seconds.equals(current);
            SettingsBody.action(composer, isCurrent ? label + " \u00b7 " + selected : label, new Choose(this, seconds));
            composer.endGroup(false);
        }
        SettingsBody.endNode(composer);
        return kotlin.Unit.INSTANCE;
    }

    /** Click on one option. */
    public static final class Choose implements Action0 {
        public final DisappearingOptionsContent dialog;
        public final Long seconds;

        public Choose(DisappearingOptionsContent dialog, Long seconds) {
            this.dialog = dialog;
            this.seconds = seconds;
        }

        @Override
        public Object invoke() {
            DisappearingOptionsContent dialog = this.dialog;
            // The dialog closes before the store call starts, so the UI does not wait on it.
            dialog.dialogOpen.setValue(Boolean.FALSE);
            Long seconds = this.seconds;
            // The write runs later on the scope, so the timer change may land after the dialog is
            // already gone.
            SettingsBody.launch(dialog.scope, () -> dialog.store.setDisappearingTimer(dialog.contact, seconds));
            return kotlin.Unit.INSTANCE;
        }
    }
}
