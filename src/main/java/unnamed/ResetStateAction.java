/*
 * Sets the given state to null when invoked; for the settings page state, null brings back the top
 * list.
 */
package unnamed;

/** Confirm of the reset page: leaves the page, back to the settings list. */
public final class ResetStateAction implements UnitCallback {
    public final ObservableState state;
    public final int kind;

    public ResetStateAction(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
