// Stands in for what RemoteFetchJob uses: foundation's smart text selection (Host, HostTask, PositionRequest, Position, PositionPacking, Converter), kotlinx' Job, and a paged fetch (Transport and its callbacks).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

typealias Job = kotlinx.coroutines.Job

/** A paged fetch: run calls onPage for each page, then onEose at the end of what is stored. */
interface Transport {
    var state: Any?

    suspend fun run(onPage: PageCallback, onEose: EoseCallback)
}

class Params

class Collector

class Repository {
    companion object {
        /** The fetch starts from the given position. */
        @JvmStatic
        fun initialState(repository: Repository, params: Params, start: Long): Any? = start
    }
}

class PageCallback(val repository: Repository, val transport: Transport, val job: Job, val collector: Collector)

class EoseCallback(val repository: Repository, val transport: Transport, val params: Params, val kind: Int)

/** Compose's TextRange: start in the high 32 bits, end in the low 32. */
class Position(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun isEmpty(packed: Long): Boolean = (packed shr 32) == (packed and 0xffffffffL)

        @JvmStatic
        fun sameAs(packed: Long, other: Position): Boolean = packed == other.packed
    }
}

object PositionPacking {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** Compose's OffsetMapping: an offset in the original text to one in the shown text. */
interface Converter {
    fun mapOffset(offset: Int): Int
}

/** The smart-selection host: the dispatcher the text classifier runs on. */
class Host(@JvmField val dispatcher: CoroutineContext)

class PositionRequest(val range: Long, val classification: Any?, val host: Host, val text: String)

/** Kind 12 asks the text classifier for a suggested selection. There is no classifier here, so there is no suggestion. */
class HostTask(val host: Host, val request: PositionRequest, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
