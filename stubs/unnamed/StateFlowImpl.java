// Stands in for kotlinx.coroutines' StateFlowImpl, over a real MutableStateFlow.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowImpl {
    public final MutableStateFlow flow;

    public StateFlowImpl(MutableStateFlow flow) {
        this.flow = flow;
    }

    public Object getValue() {
        return flow.getValue();
    }

    /** Sets value when the current one equals expect; a null expect sets it always. */
    public boolean updateState(Object expect, Object value) {
        if (expect == null) {
            flow.setValue(value);
            return true;
        }
        return flow.compareAndSet(expect, value);
    }
}
