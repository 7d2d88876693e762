// Stands in for Compose's MutableIntState: an int state whose change recomposes its readers.
package unnamed;

public final class PrefsCounter implements MutableIntState {
    public final MutableState state;

    public PrefsCounter(int value) {
        this.state = RuntimeSupport.mutableStateOf(value);
    }

    public int getCount() {
        return (Integer) state.getValue();
    }

    public void setCount(int value) {
        state.setValue(value);
    }
}
