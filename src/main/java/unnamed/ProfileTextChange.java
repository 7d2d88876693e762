package unnamed;

/** The profile-name field's change callback: keeps the typed name in the state. */
public final class ProfileTextChange implements ValueCallback {
    public final MutableValue state;
    public final int kind;

    public ProfileTextChange(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object value) {
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
