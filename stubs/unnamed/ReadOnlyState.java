// Stands in for kotlinx.coroutines' ReadonlyStateFlow: a read-only view of a state.
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ReadOnlyState implements StateFlow {
    private final StateFlow source;

    public ReadOnlyState(StateFlow source) {
        this.source = source;
    }

    @Override
    public Object getValue() {
        return source.getValue();
    }

    @Override
    public List getReplayCache() {
        return source.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        return source.collect(collector, completion);
    }
}
