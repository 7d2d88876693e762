/*
 * Writes whatever the name field reports straight into the state, without trimming or checking it,
 * so the field always shows what was typed.
 */
package unnamed;

/** The name field's change callback: keeps the typed text in the state. */
public final class StateSetter implements Callback {
    public final MutableState state;
    public final int kind;

    public StateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object text) {
        state.setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}
