/*
 * Writes false into the held state when invoked, so compositions reading that state redraw with
 * the dialog hidden; repeat calls change nothing further.
 */
package unnamed;

/** Dismiss of the sign-out dialog: hides it. */
public final class FlagResetLambda implements UnitCallback {
    public final ObservableState state;
    public final int kind;

    public FlagResetLambda(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        state.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
