/*
 * Closes a yes/no dialog by writing false into its open-state.
 */
package unnamed;

/** Confirm (14) and dismiss (15) of a yes/no dialog whose state says whether it is open: both close it. */
public final class DialogStateAction implements UnitCallback {
    public final ObservableState state;
    public final int kind;

    public DialogStateAction(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        // Confirm and dismiss both end here: false closes the dialog whatever kind is.
        state.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
