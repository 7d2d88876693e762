package unnamed;

/** Dismiss of the relay-server notice: hides it and leaves the screen. */
public final class UnitCallbackHolder implements UnitCallback {
    public final UnitCallback onBack;
    public final StateBox notice;
    public final int kind;

    public UnitCallbackHolder(UnitCallback onBack, StateBox notice, int kind) {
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
