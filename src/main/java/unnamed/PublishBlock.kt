/*
 * Coroutine block that sends one payload to a LAN peer and reports success as a boolean. It looks
 * up the shared key, then the peer's resolved address, connects, writes a single frame and closes
 * the socket once opened.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 1: sends a payload to a linked LAN peer by fingerprint: an authenticated link to the
 * peer's resolved address with the key we share, then one data frame (type 4). False when the
 * peer has no address or key, or the link fails.
 */
class PublishBlock(
    @JvmField val lan: LanDiscovery,
    @JvmField val peer: String,
    @JvmField val payload: ByteArray,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Keys and resolved nicknames are matched in lower case, so the fingerprint is lowered
        // first.
        val nick = peer.lowercase()
        val key = lan.resolver?.peerKeys()?.get(nick) ?: return false
        // The lookup runs under lan.lock; it finds the service whose resolved nickname is the
        // peer, then takes that service's resolved address.
        val address = synchronized(lan.lock) {
            lan.resolvedInfos.entries.firstOrNull { it.value == nick }?.let { lan.resolvedByName[it.key] }
        } ?: return false
        val socket = lan.connect(address, key) ?: return false
        return try {
            socket.getOutputStream().write(LanFrames.encodeFrame(4, payload))
            socket.getOutputStream().flush()
            true
        } catch (e: Exception) {
            false
        } finally {
            // Close errors are ignored so they can't change the result already chosen.
            runCatching { socket.close() }
        }
    }
}
