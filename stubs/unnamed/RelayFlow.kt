// Stands in for kotlinx.coroutines' delay and CoroutineScope.isActive, and Compose's pointer displacement.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object Delays {
    suspend fun delay(ms: Long) = kotlinx.coroutines.delay(ms)
}

object PairingUiUtils {
    @JvmStatic
    fun isJobActive(scope: CoroutineScope): Boolean = scope.isActive

    /** How far the pointer moved since the last event: the two packed float offsets subtracted. */
    @JvmStatic
    fun getDisplacement(change: PointerChange, ignoreConsumed: Boolean): Long {
        // Unlike Compose, the ignoreConsumed flag is ignored here: a consumed change still gives
        // its full movement, never zero.
        val x = Float.fromBits((change.position shr 32).toInt()) - Float.fromBits((change.previousPosition shr 32).toInt())
        val y = Float.fromBits(change.position.toInt()) - Float.fromBits(change.previousPosition.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** FlowCollector of ClientEvent; returns Unit for the event it took, null otherwise. */
interface FlowCollector2 {
    suspend fun emit(value: ClientEvent): kotlin.Unit?
}
