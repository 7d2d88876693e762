/*
 * Writes one state on click, with the write chosen by kind.
 */
package unnamed;

/** 3 flips a true/false state; 28, the profile dialog's Save, closes the dialog by clearing its state. */
public final class ToggleStateAction implements UnitCallback {
    public final ObservableState state;
    public final int kind;

    public ToggleStateAction(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        if (kind == 3) {
            // Anything other than Boolean.TRUE, null included, counts as false, so a null state
            // flips to true and true flips to false.
            state.setValue(!Boolean.TRUE.equals(state.getValue()));
        } else {
            state.setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
