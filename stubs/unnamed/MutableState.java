package unnamed;

import java.util.Objects;

// Stand-in for Compose's snapshot MutableState: a read during composition is recorded, and a
// changed value makes the compositions that read it run again. Callers hold it as a
// ReadableState or an ObservableState.
public final class MutableState<T> implements ObservableState<T> {
    private volatile Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        Composition.recordRead(this);
        return (T) value;
    }

    @Override
    public void setValue(T value) {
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
