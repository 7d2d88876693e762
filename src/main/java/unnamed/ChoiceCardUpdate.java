/*
 * Restart block that reruns SettingsScreens.choiceCard with its saved switch state, relay count,
 * callbacks and flags, the low bit of the flags set.
 */
package unnamed;

/** Restart block of the Nostr card (choiceCard). */
public final class ChoiceCardUpdate implements Function2 {
    public final boolean checked;
    public final int relayCount;
    public final Callback onCheckedChange;
    public final UnitCallback onClick;
    public final int changed;

    public ChoiceCardUpdate(boolean checked, int relayCount, Callback onCheckedChange, UnitCallback onClick, int changed) {
        this.checked = checked;
        this.relayCount = relayCount;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        // Arguments go in choiceCard's parameter order, which the constructor's order matches.
        SettingsScreens.choiceCard(checked, relayCount, onCheckedChange, onClick, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
