/*
 * Races several client endpoints for the first one that becomes ready, and keeps one relay
 * connection alive with capped, jittered reconnect backoff. Each runEndpoint call connects one
 * endpoint and shares a counter and a deferred result with its siblings. The first Ready event to
 * complete the deferred wins. The last endpoint to finish completes it with null. connectLoop
 * opens the relay, resubscribes it and starts it, then sleeps and repeats for as long as the pool
 * is connected and the scope's job is active.
 */
package unnamed

import android.util.Log
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

class RelayConnector {

    internal suspend fun runEndpoint(
        endpoints: Array<ClientEndpoint>,
        index: Int,
        remaining: AtomicInteger,
        job: CompletableDeferred<EndpointPick?>,
    ) {
        try {
            endpoints[index].connect(
                object : FlowCollector2 {
                    override suspend fun emit(value: ClientEvent): Unit? {
                        // complete returns true only for the first caller, so Ready events
                        // arriving after a winner is chosen return null instead of Unit.
                        if (value is ClientEvent.Ready && job.complete(EndpointPick(index, value.endpoint))) {
                            return Unit
                        }
                        return null
                    }
                },
            )
        } finally {
            // The endpoint that brings the counter to zero completes with null; if a winner
            // already completed the deferred, this call has no effect.
            if (remaining.decrementAndGet() == 0) {
                job.complete(null)
            }
        }
    }

    internal suspend fun connectLoop(
        pool: NostrRelayPool,
        relay: RelayConnection,
        scope: CoroutineScope,
    ) {
        var attempt = 0
        while (pool.connected && PairingUiUtils.isJobActive(scope)) {
            val connectSince = System.currentTimeMillis()
            Log.d(TAG, "CONNECT relay=${relay.url} attempt=$attempt")
            try {
                relay.open()
                pool.resubscribe(relay)
                relay.start()
            } catch (e: Exception) {
                Log.d(TAG, "CONNECT-ERR relay=${relay.url} ${e.message}")
            }
            if (!pool.connected || !PairingUiUtils.isJobActive(scope)) break
            // A session that lasted at least 20 s resets the attempt count; shorter sessions raise
            // it by one, up to 5.
            if (System.currentTimeMillis() - connectSince >= HEALTHY_MIN_MS) {
                attempt = 0
            } else {
                attempt = minOf(attempt + 1, 5)
            }
            // Exponential backoff, capped, with +/-20% jitter
            val base = minOf(RECONNECT_BASE_MS shl attempt, RECONNECT_CAP_MS)
            // The factor falls in [0.8, 1.2), so 8000 becomes somewhere from 6400 to just under
            // 9600 ms.
            val delay = (base * (0.8 + Math.random() * 0.4)).toLong()
            Log.d(TAG, "RECONNECT relay=${relay.url} in ${delay}ms attempt=$attempt")
            try {
                Delays.delay(delay)
            } catch (_: Exception) {
                // Any exception from the wait, cancellation included, ends the loop.
                break
            }
        }
    }

    private companion object {
        const val TAG = "CPNOSTR"
        const val HEALTHY_MIN_MS = 20_000L
        const val RECONNECT_BASE_MS = 1000L
        const val RECONNECT_CAP_MS = 30_000L
    }
}
