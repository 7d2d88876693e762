package unnamed

import kotlinx.coroutines.CoroutineScope

// mode 0 hands the flow to the helper, any other mode collects through the flow implementation itself
private suspend fun CoroutineScope.flowCollector(flow: ValueStream, block: UpdateTarget, mode: Int) {
    // Nonzero modes require flow to be a ChannelFlowImpl, otherwise the cast throws
    // ClassCastException.
    if (mode == 0) {
        UnifiedPushHelper.collect(flow, ProcessorTask(this, block, null))
    } else {
        (flow as ChannelFlowImpl).collectWith(CollectCoroutine(this, block, null))
    }
}
