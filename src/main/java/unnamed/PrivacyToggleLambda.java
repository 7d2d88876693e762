/*
 * Dismiss handler for the clear-history confirmation; it only sets the show flag false.
 */
package unnamed;

/** Dismiss of the clear-history confirmation: hides it. */
public final class PrivacyToggleLambda implements UnitCallback {
    public final ObservableState showConfirm;
    public final int kind;

    public PrivacyToggleLambda(ObservableState showConfirm, int kind) {
        this.showConfirm = showConfirm;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        // Setting false unconditionally makes repeated dismisses harmless.
        showConfirm.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
