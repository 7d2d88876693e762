// Stands in for the kotlinx flow pieces FlowCollector.kt uses; hands on to the real ones.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow

/** kotlinx's Flow. */
typealias ValueStream = Flow<Any?>

/** kotlinx's FlowCollector. */
typealias UpdateTarget = FlowCollector<Any?>

/** A collector that hands each value on to the target while its scope is active. */
open class ProcessorTask(val scope: CoroutineScope, val target: UpdateTarget, val completion: Any?) : UpdateTarget {
    override suspend fun emit(value: Any?) {
        scope.coroutineContext.ensureActive()
        target.emit(value)
    }
}

/** The same collector, for the channel branch. */
typealias CollectCoroutine = ProcessorTask

/** kotlinx's channel flow: the values of a channel, consumed once. */
class ChannelFlowImpl(channel: ReceiveChannel<Any?>) : ValueStream by channel.consumeAsFlow() {
    suspend fun collectWith(collector: UpdateTarget) = collect(collector)
}
