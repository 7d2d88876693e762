package unnamed;

import java.util.Objects;

// Stand-in for Compose's snapshot MutableState: a read during composition is recorded, and a
// changed value makes the compositions that read it run again. Its other names (ReadableState,
// MutableValue, StateBox, ii2, dk1) are the interfaces it implements.
public final class MutableState implements dk1, ObservableValue {
    private volatile Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        Composition.recordRead(this);
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        Composition.invalidate(this);
    }

    @Override
    public String toString() {
        return "MutableState(" + value + ")";
    }
}
