/*
 * Serves as both the content of a dialog part and its click handler. As content, kind 25 draws the
 * profile text field and every other kind draws a button whose onClick is this same object.
 * invoke() then closes the dialog by writing to state.
 */
package unnamed;

/**
 * Parts of the settings dialogs. 25 is the edit-profile field, bound to the draft in state.
 * Every other kind is a button that closes its dialog: 19 OK of the history-cleared notice, 23
 * Cancel of the remove-account dialog (clears the account waiting), the rest Cancel (18 clear
 * history, 20 sign out, 21 reset onboarding, 22 reset app, 24 edit profile, 26 relay server) and
 * 27 Close of the language dialog.
 */
public final class ToggleLambda implements Function2, UnitCallback {
    public final ObservableState state;
    public final int kind;

    public ToggleLambda(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 25) {
            // The change callback is remembered in the composer slot, so each recomposition reuses
            // one TextStateChange instead of creating a new one.
            Object onChange = c.rememberedValue();
            if (onChange == SlotMarkers.EMPTY) {
                onChange = new TextStateChange(state, 12);
                c.updateRememberedValue(onChange);
            }
            // state must hold a String; the field shows it, and kind 12 stores edits exactly as
            // typed.
            TextFields.textField((String) state.getValue(), (ValueCallback) onChange, null, false, null, null, SettingsComposables.profileNameLabel, null, null, null, null, null, true, 0, 0, null, null, c, 12582960, 12582912, 8257404);
            return kotlin.Unit.INSTANCE;
        }
        ContentLambda label = kind == 19 ? ComposeSupport.confirmContent : kind == 27 ? SettingsComposables.closeButtonContent : ComposeSupport.dismissContent;
        ComposeSupport.button(c, this, true, label);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public kotlin.Unit invoke() {
        // Kind 23's state holds the account waiting for removal, so it is cleared to null rather
        // than set to false.
        state.setValue(kind == 23 ? null : Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
