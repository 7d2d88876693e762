/*
 * Click handler gating the clear-history confirmation on the busy flag.
 */
package unnamed;

/** A click on the clear-history card: asks for confirmation, unless clearing is under way. */
public final class PrivacyLambda implements UnitCallback {
    public final ObservableState busy;
    public final ObservableState showConfirm;
    public final int kind;

    public PrivacyLambda(ObservableState busy, ObservableState showConfirm, int kind) {
        this.busy = busy;
        this.showConfirm = showConfirm;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        // Comparing with Boolean.TRUE treats a null busy as not busy, so the confirmation still
        // opens.
        if (!Boolean.TRUE.equals(busy.getValue())) {
            showConfirm.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
