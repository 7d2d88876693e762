/*
 * Text-change callback that stores each value as given in the state.
 */
package unnamed;

/** The profile-name field's change callback: keeps the typed name in the state. */
public final class ProfileTextChange implements ValueCallback {
    public final ObservableState state;
    public final int kind;

    public ProfileTextChange(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object value) {
        // No trimming or validation: the state gets exactly what the field sends.
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
