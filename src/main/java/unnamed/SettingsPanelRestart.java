/*
 * Compose calls this restart block to re-run the chat screen. It keeps every argument of the first
 * call, and when it is invoked with a composer it calls ChatUtils.ChatScreen again with those same
 * arguments.
 */
package unnamed;

/**
 * Restart of the chat screen, ChatUtils.ChatSettingsPanel: runs it again with the same arguments.
 */
public final class SettingsPanelRestart implements Function2 {
    public final MessageStore store;
    public final ContactEntry contact;
    public final Action0 onBack;
    public final Action1 onFirstInputConfirmed;
    public final Action0 onSecondaryClick;
    public final boolean showExtra;
    public final Action1 onSecondInputConfirmed;
    public final boolean bodyOption;
    /**
     * These are the changed-flags bits of the original call; they are passed back with bit 0
     * added.
     */
    public final int changed;

    public SettingsPanelRestart(MessageStore store, ContactEntry contact, Action0 onBack, Action1 onFirstInputConfirmed, Action0 onSecondaryClick, boolean showExtra,
            Action1 onSecondInputConfirmed, boolean bodyOption, int changed) {
        this.store = store;
        this.contact = contact;
        this.onBack = onBack;
        this.onFirstInputConfirmed = onFirstInputConfirmed;
        this.onSecondaryClick = onSecondaryClick;
        this.showExtra = showExtra;
        this.onSecondInputConfirmed = onSecondInputConfirmed;
        this.bodyOption = bodyOption;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The second argument of invoke is ignored. Setting the lowest bit of changed follows
        // Compose's restart convention and forces the re-run to recompose rather than skip.
        ChatUtils.ChatScreen(store, contact, onBack, onFirstInputConfirmed, onSecondaryClick, showExtra, onSecondInputConfirmed, bodyOption, (Composer) composer,
                changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
