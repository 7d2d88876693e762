/*
 * Sends one message over several transports with a single call. Each transport is asked accept
 * first and only then given deliver. deliverAll reports whether any transport carried the
 * envelope.
 */
package unnamed

import kotlinx.coroutines.runBlocking

/** A transport a message can go by: whether it takes the recipient now, and the delivery. */
interface ThreadFlow {
    fun accept(recipient: Fingerprint): Boolean

    suspend fun deliver(payload: ByteArray, resId: Fingerprint, startOffset: String?, endOffset: Long, localPeerId: Boolean): Any?

    companion object {
        /**
         * Hands an envelope to the transports in turn, blocking: LAN when it takes the recipient,
         * the relay (at relayUrl, else our own) unless LAN carried it and skipRelay is set, WAN
         * when connected. True when any carried it; a failing transport is passed over.
         */
        @JvmStatic
        fun deliverAll(lan: ThreadFlow, relay: ThreadFlow, wan: ThreadFlow, envelope: ByteArray, to: Fingerprint,
                       relayUrl: String?, expires: Long, skipRelay: Boolean): Boolean = runBlocking {
            // A transport counts as carrying the envelope only when deliver returns exactly true;
            // an exception or any other result counts as false.
            suspend fun send(gate: ThreadFlow) = gate.accept(to) && runCatching { gate.deliver(envelope, to, relayUrl, expires, false) == true }.getOrDefault(false)
            val byLan = send(lan)
            val byRelay = !(byLan && skipRelay) && send(relay)
            // send(wan) is evaluated first, so WAN is always tried. For example, if LAN carries
            // the envelope and skipRelay is set, the relay is skipped, WAN still runs, and the
            // result is true.
            send(wan) || byLan || byRelay
        }
    }
}
