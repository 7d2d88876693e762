/*
 * Click callback on a dialog's state: kind 11 sets it to TRUE, and every other kind clears it.
 */
package unnamed;

/**
 * Buttons of the chat's contact dialogs, each on the dialog's state. The dialog is open while its
 * state holds a value: cancel (5, 23), close (20), done (1), remove (2) and confirm (0, 26) close
 * it by clearing the state; whoever opened the dialog reads the value before. 11, the accent
 * action surface, opens what the state stands for.
 */
public final class ChatStateAction implements UnitCallback {
    public final ObservableState state;
    public final int kind;

    public ChatStateAction(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        if (kind == 11) {
            state.setValue(Boolean.TRUE);
        } else {
            // Clearing keeps the state's type: a Boolean becomes FALSE, and any other value,
            // including null, becomes null. Example: a state holding a phone number string becomes
            // null.
            state.setValue(state.getValue() instanceof Boolean ? Boolean.FALSE : null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
