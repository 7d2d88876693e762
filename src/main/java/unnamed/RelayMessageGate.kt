/*
 * Puts one of three transports behind ThreadFlow: variant 0 wraps LAN discovery, 1 wraps the relay
 * client and 2 wraps the WAN transport. accept decides whether the wrapped transport can reach a
 * recipient fingerprint, and deliver sends a payload through it. The private constructor is
 * reached only through the three typed constructors, so each variant's cast of delegate matches
 * the type that was passed in.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class RelayMessageGate private constructor(
    public val variant: Int,
    public val delegate: Any,
) : ThreadFlow {
    public constructor(delegate: LanDiscovery) : this(variant = 0, delegate = delegate)

    public constructor(delegate: RelayClient) : this(variant = 1, delegate = delegate)

    public constructor(delegate: WanTransport) : this(variant = 2, delegate = delegate)

    public override fun accept(recipient: Fingerprint): Boolean {
        val name = recipient.value
        return when (variant) {
            0 -> {
                val lan = delegate as LanDiscovery
                // A LAN recipient is reachable only when direct LAN is enabled and the lowercased
                // fingerprint is in the current peer set.
                lan.isLanDirectEnabled() && name.lowercase().let { key ->
                    (lan.peersState.value as Set<String>).contains(key)
                }
            }
            // The relay accepts every recipient.
            1 -> true
            else -> {
                val wan = delegate as WanTransport
                val manager = wan.manager ?: return false
                val key = name.lowercase()
                val peer = manager.peers[key]
                // A peer missing from the map counts as IDLE.
                val state = peer?.state ?: PeerState.IDLE
                if (state == PeerState.CONNECTED) {
                    true
                } else {
                    val ownName = wan.pendingName
                    // Only the side whose pending name sorts before the key schedules a
                    // connection, so pending "ab" with key "cd" schedules one and "cd" with "ab"
                    // does not; either way the recipient is refused for now.
                    if (ownName != null && ownName.compareTo(other = key) < 0) {
                        manager.scheduler.execute(ScheduleTask(manager, key))
                    }
                    false
                }
            }
        }
    }

    public override suspend fun deliver(
        payload: ByteArray,
        resId: Fingerprint,
        startOffset: String?,
        endOffset: Long,
        localPeerId: Boolean,
    ): Any? {
        return when (variant) {
            // The LAN send runs on the IO dispatcher.
            0 -> kotlinx.coroutines.withContext(IoDispatcher2.instance, PublishBlock(delegate as LanDiscovery, resId.value, payload, null, 1))
            1 -> {
                val relay = delegate as RelayClient
                // A non-null startOffset is used as the relay URL to publish to; a 404 from it
                // falls back to a local publish, while any other HTTP status is rethrown.
                if (startOffset != null) {
                    try {
                        relay.publishToUrl(relayUrl = startOffset, envelope = payload, expires = endOffset, wake = localPeerId)
                    } catch (e: RelayHttpException) {
                        if (e.statusCode == 404) {
                            relay.publishLocal(envelope = payload, to = resId, expires = endOffset, wake = localPeerId)
                        } else {
                            throw e
                        }
                    }
                } else {
                    relay.publishLocal(envelope = payload, to = resId, expires = endOffset, wake = localPeerId)
                }
                true
            }
            else -> {
                val wan = delegate as WanTransport
                // Without a manager the WAN send returns false at once.
                val manager = wan.manager ?: return false
                suspendCancellableCoroutine<Boolean> { continuation ->
                    val key = resId.value.lowercase()
                    val callback = ContinuationCallback(continuation, 1)
                    var sent = false
                    try {
                        // get() blocks the current thread until the scheduler has run the send
                        // task; any exception leaves sent false.
                        sent = manager.scheduler.submit(SendTask(manager, key, payload, callback)).get() as Boolean
                    } catch (ignored: Exception) {
                    }
                    // A rejected send that nothing has resumed yet ends as false
                    if (!sent && continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            }
        }
    }
}
