package unnamed;

// Stand-in for Compose's derivedStateOf: a state whose value is computed from other states each
// time it is read, so the reads of those states are recorded as the caller's.
public final class DerivedState implements ReadableState {
    public final kotlin.jvm.functions.Function0<?> calculation;
    public final StatePolicy policy;

    public DerivedState(kotlin.jvm.functions.Function0<?> calculation, StatePolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return calculation.invoke();
    }
}
