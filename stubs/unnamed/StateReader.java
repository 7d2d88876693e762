package unnamed;

// Stand-in for a merged lambda of a derived state: kind 4 reads the value of a state.
public final class StateReader implements kotlin.jvm.functions.Function0<Object> {
    public final Object state;
    public final int kind;

    public StateReader(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((ReadableState) state).getValue();
    }
}
