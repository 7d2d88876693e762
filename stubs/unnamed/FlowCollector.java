// Stands in for the block of kotlinx's Flow.launchIn (kind 0): collects the flow to its end.
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollector implements Action2 {
    public final Object flow;
    public final Object continuation;
    public final int kind;

    public FlowCollector(Object flow, Object continuation, int kind) {
        this.flow = flow;
        this.continuation = continuation;
        this.kind = kind;
    }

    /** Runs as a suspend block: the flow is collected, each value dropped. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlinx.coroutines.flow.FlowKt.collect((kotlinx.coroutines.flow.Flow) flow, (Continuation) continuation);
    }
}
