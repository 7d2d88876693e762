/*
 * Closes the relay-server notice and goes back. The notice state is set to false first and onBack
 * runs after, so the screen is left with the notice already hidden.
 */
package unnamed;

/** Dismiss of the relay-server notice: hides it and leaves the screen. */
public final class UnitCallbackHolder implements UnitCallback {
    public final UnitCallback onBack;
    public final ObservableState notice;
    public final int kind;

    public UnitCallbackHolder(UnitCallback onBack, ObservableState notice, int kind) {
        this.onBack = onBack;
        this.notice = notice;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        notice.setValue(Boolean.FALSE);
        onBack.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
