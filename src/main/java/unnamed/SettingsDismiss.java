/*
 * Dismisses a settings dialog or sub-screen by writing a cleared value into one state holder,
 * choosing that value by kind.
 */
package unnamed;

/**
 * Closes a settings dialog or sub-screen by clearing its state: the open page (10) and the
 * account waiting for removal (6) go back to null, every other state (a shown flag) to false.
 */
public final class SettingsDismiss implements UnitCallback {
    public final ObservableState state;
    public final int kind;

    public SettingsDismiss(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        // Kinds 6 and 10 hold an object or null, so they are cleared to null; for example, kind 10
        // stores null and kind 3 stores false.
        state.setValue(kind == 6 || kind == 10 ? null : Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
