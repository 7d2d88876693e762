// Stands in for kotlinx.coroutines' delay and CoroutineScope.isActive under the names the relay loop calls.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object Delays {
    suspend fun delay(ms: Long) = kotlinx.coroutines.delay(ms)
}

object PairingUiUtils {
    @JvmStatic
    fun isJobActive(scope: CoroutineScope): Boolean = scope.isActive
}

/** FlowCollector of ClientEvent; returns Unit for the event it took, null otherwise. */
interface FlowCollector2 {
    suspend fun emit(value: ClientEvent): kotlin.Unit?
}
