/*
 * Keeps a set of relay connections, one per URL, each driven by its own connect loop in a shared
 * IO scope, and re-sends kind 1314 subscriptions for the stored addresses every time a relay
 * opens. Incoming message batches go to the listener, while "OK" frames complete the waiter stored
 * in pendingEvents under that event id. publishEvent signs a kind 1314 event with a fresh random
 * key, sends it to every relay and waits for the first OK. Calling connect again tears everything
 * down first, and any publish still waiting then resolves as false.
 */
package unnamed

import android.util.Log
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject

class NostrRelayPool {

    /**
     * SupervisorJob keeps a failing relay coroutine from cancelling the other relays' coroutines.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile var relays: List<RelayConnection> = emptyList()
    var relayJobs: List<Job> = emptyList()
    var listener: Listener? = null
    @Volatile var connected = false
    @Volatile var generation = 0

    /**
     * Keyed by hex event id; completing an already completed deferred has no effect, so only the
     * first relay's answer counts.
     */
    val pendingEvents = ConcurrentHashMap<String, CompletableDeferred<Boolean>>()
    @Volatile var addresses: List<String> = emptyList()
    /**
     * For example, 450 addresses give filters of 200, 200 and 50, sent as cpin0, cpin1 and cpin2.
     */
    val chunkSize = 200  // max addresses per subscription filter

    /**
     * Disconnecting first means a repeated connect never leaves jobs or sockets from the earlier
     * relay list running.
     */
    fun connect(urls: List<String>) {
        disconnect()
        connected = true

        relays = urls.map { url ->
            RelayConnection(url).also { relay ->
                relay.listener = object : RelayConnection.Listener {
                    override fun onOpen(relay: RelayConnection) {
                        resubscribe(relay)
                    }

                    override fun onMessage(relay: RelayConnection, messages: List<WireMessage>) {
                        listener?.onMessagesReceived(messages)
                    }

                    override fun onClosed(relay: RelayConnection) {
                    }

                    override fun onFailure(relay: RelayConnection, error: String) {
                    }
                }
                // An OK frame has the form ["OK", id, accepted, ...], so index 1 is the event id
                // and index 2 says whether the relay stored it.
                relay.messageHandler = { type, message, frame ->
                    if (type == "OK") {
                        val id = message.getString(1)
                        pendingEvents[id]?.complete(message.getBoolean(2))
                    }
                }
            }
        }
        // Passing the launched coroutine's own scope lets the connect loop start child work that
        // disconnect cancels along with the job.
        relayJobs = relays.map { relay ->
            scope.launch { RelayConnector().connectLoop(this@NostrRelayPool, relay, this) }
        }
    }

    fun disconnect() {
        connected = false
        for (relay in relays) {
            try {
                relay.connected = false
                val stream = relay.stream
                // Opcode 8 is the WebSocket close frame, sent before the socket itself is closed.
                try { stream.writeFrame(8, ByteArray(0)) } catch (_: Exception) {}
                try { stream.connection?.close() } catch (_: Exception) {}
                stream.connection = null
                stream.input = null
                stream.writer = null
            } catch (_: Exception) {
            }
        }
        for (job in relayJobs) {
            job.cancel()
        }
        relayJobs = emptyList()
        relays = emptyList()

        // Resolve all pending event awaits as not accepted
        for (deferred in pendingEvents.values) {
            deferred.complete(false)
        }
        // Clearing after completing means any publishEvent still waiting wakes with false rather
        // than timing out.
        pendingEvents.clear()
    }

    internal fun resubscribe(relay: RelayConnection) {
        // A single read of the volatile list keeps the chunks and the log consistent even if
        // addresses is replaced concurrently.
        val addresses = addresses
        if (addresses.isEmpty()) return
        val chunks = addresses.chunked(chunkSize)
        Log.d("CPNOSTR", "RESUB relay=${relay.url} addresses=${addresses.size} chunks=${chunks.size}")
        try {
            chunks.forEachIndexed { index, chunk ->
                val subscriptionId = "cpin$index"
                val filter = JSONObject()
                filter.put("kinds", JSONArray(listOf(1314)))
                filter.put("#t", JSONArray(chunk))
                relay.subscribe(subscriptionId, filter.toString())
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Returns true only if some relay answers OK with true within 6 seconds; it returns false when
     * there are no relays, on a rejection, on timeout or after a disconnect.
     */
    suspend fun publishEvent(payload: ByteArray, recipientMailbox: String, createdAt: Long): Boolean {
        val relays = this.relays
        if (relays.isEmpty()) return false

        // Random secret key in [1, n-1]
        val random = SecureRandom()
        var secretBytes: ByteArray
        // Draws again until the key lies in [1, n-1], where n is the curve order.
        do {
            secretBytes = ByteArray(32)
            random.nextBytes(secretBytes)
            val candidate = BigInteger(1, secretBytes)
        } while (candidate < BigInteger.ONE || candidate > Secp256k1.curveOrder.subtract(BigInteger.ONE))

        val tags = listOf(listOf("t", recipientMailbox))

        val content = Base64Codec.encode(Base64Codec.DEFAULT, payload)
        val pubkey = Secp256k1.toBytes32(Secp256k1.multiplyPoint(Secp256k1.generator, BigInteger(1, secretBytes)).x).toHex()
        // This is the NIP-01 serialization [0, pubkey, created_at, kind, tags, content], and its
        // SHA-256 hash is the event id.
        val unsigned = "[0," + quoteJson(pubkey) + "," + createdAt + ",1314," + tagsJson(tags) + "," +
            quoteJson(content) + "]"
        val id = MessageDigest.getInstance("SHA-256").digest(unsigned.toByteArray(Charsets.UTF_8))

        // BIP-340 Schnorr signature over the event id
        val auxRand = ByteArray(32)
        SecureRandom().nextBytes(auxRand)
        var secret = BigInteger(1, secretBytes)
        require(secret >= BigInteger.ONE && secret <= Secp256k1.curveOrder.subtract(BigInteger.ONE)) { "invalid secret key" }
        val publicPoint = Secp256k1.multiplyPoint(Secp256k1.generator, secret)
        // BIP-340 uses x-only public keys, so the secret is negated when the point has odd y,
        // which makes it match the even-y key.
        if (publicPoint.y.testBit(0)) {
            secret = Secp256k1.curveOrder.subtract(secret)
        }
        val px = Secp256k1.toBytes32(publicPoint.x)
        val auxHash = Secp256k1.taggedHash("BIP0340/aux", auxRand)
        val secretKeyBytes = Secp256k1.toBytes32(secret)
        val masked = ByteArray(32)
        // XOR with the aux hash masks the secret before it goes into the nonce hash.
        for (i in 0 until 32) {
            masked[i] = (secretKeyBytes[i].toInt() xor auxHash[i].toInt()).toByte()
        }
        val nonceHash = Secp256k1.taggedHash("BIP0340/nonce", masked + px + id)
        var nonce = BigInteger(1, nonceHash).mod(Secp256k1.curveOrder)
        require(nonce.signum() != 0) { "bad nonce" }
        val noncePoint = Secp256k1.multiplyPoint(Secp256k1.generator, nonce)
        // As with the key, the nonce is negated when R has odd y.
        if (noncePoint.y.testBit(0)) {
            nonce = Secp256k1.curveOrder.subtract(nonce)
        }
        val rx = Secp256k1.toBytes32(noncePoint.x)
        val challengeHash = Secp256k1.taggedHash("BIP0340/challenge", rx + px + id)
        val challenge = BigInteger(1, challengeHash).mod(Secp256k1.curveOrder)
        // s = k + e·d mod n, and the 64-byte signature is R.x followed by s.
        val s = nonce.add(challenge.multiply(secret)).mod(Secp256k1.curveOrder)
        val sig = rx + Secp256k1.toBytes32(s)

        val event = NostrEvent(
            id = id.toHex(),
            pubkey = pubkey,
            createdAt = createdAt,
            tags = tags,
            content = content,
            sig = sig.toHex()
        )

        // Registering before any send means an OK that arrives quickly is not lost.
        val deferred = CompletableDeferred<Boolean>()
        pendingEvents[event.id] = deferred

        val json = "{\"id\":" + quoteJson(event.id) + ",\"pubkey\":" + quoteJson(event.pubkey) +
            ",\"created_at\":" + createdAt + ",\"kind\":1314,\"tags\":" + tagsJson(tags) +
            ",\"content\":" + quoteJson(event.content) + ",\"sig\":" + quoteJson(event.sig) + "}"
        Log.d("CPNOSTR", "TX mailbox=${recipientMailbox.take(8)} event=${event.id.take(8)} relays=${relays.size}")
        for (relay in relays) {
            scope.launch { relay.sendRaw(json) }
        }

        val result = try {
            withTimeout(6000L) { deferred.await() }
        } catch (_: TimeoutCancellationException) {
            // Removing the entry on timeout means a late OK for this id finds nothing to complete.
            pendingEvents.remove(event.id)
            false
        }
        Log.d("CPNOSTR", "TX result mailbox=${recipientMailbox.take(8)} accepted=$result")
        return result
    }
}
