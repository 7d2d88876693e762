/*
 * Client for two relay paths: a Nostr relay pool for publishing and subscribing, and plain HTTP
 * POST and GET against a relay mailbox. start and stop flip running and connect or disconnect the
 * pool; publishNostr sends nothing unless running. publishLocal and poll read the base URL through
 * context, so it must be set first. Mailboxes are always the fingerprint in lower case.
 */
package unnamed

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL

/**
 * The relays a message goes through: the Nostr relay pool the settings start and stop (events
 * tagged with the recipient's mailbox, its fingerprint in lower case), and the app's HTTP relay, posted to at a given URL or at our own relay (cp.relayBaseURL). Kotlin, as
 * RelayMessageGate calls it with named arguments. SharedStates also builds two, with kind 23.
 */
class RelayClient @JvmOverloads constructor(@JvmField val kind: Int = 0, unused: Byte = 0) {
    @Volatile @JvmField var relays: List<*> = emptyList<Any>()
    /**
     * running is volatile so publishNostr, which is not synchronized, sees the latest start or
     * stop.
     */
    @Volatile @JvmField var running = false
    /** The Nostr relay pool the relay list runs on; the message core sets its listener. */
    @JvmField val pool = NostrRelayPool()
    /** Gives the HTTP relay's base URL through RelaySettings; the controller sets it. */
    @Volatile @JvmField var context: Context? = null

    /** Replaces the relay list, marks the client running and (re)connects the pool to it. */
    @Synchronized
    fun start(urls: List<*>) {
        // The list is copied, so later changes to the caller's list don't reach relays.
        relays = ArrayList(urls)
        running = true
        @Suppress("UNCHECKED_CAST")
        pool.connect(relays as List<String>)
    }

    /** Our mailboxes on the Nostr relays become the identity's fingerprint in lower case (none for null); open relays subscribe to it at once. */
    fun listen(own: Fingerprint?) {
        // listOfNotNull turns a null identity into an empty address list.
        pool.addresses = listOfNotNull(own?.value?.lowercase())
        for (relay in pool.relays) {
            // Only connected relays are resubscribed here, so the new addresses take effect
            // without reconnecting.
            if (relay.connected) pool.resubscribe(relay)
        }
    }

    /** Publishes an envelope to the recipient's mailbox on the Nostr relays as a signed event; blocks, true on a relay's OK. */
    fun publishNostr(envelope: ByteArray, to: Fingerprint): Boolean =
        running && kotlinx.coroutines.runBlocking { pool.publishEvent(envelope, to.value.lowercase(), System.currentTimeMillis() / 1000L) }

    @Synchronized
    fun stop() {
        relays = emptyList<Any>()
        running = false
        pool.disconnect()
    }

    /**
     * POSTs an envelope to a relay mailbox URL. The gate passes the message's expiry (seconds, 0
     * none) as expires and whether the relay should wake the recipient as wake; both go along as
     * headers. A non-2xx answer throws RelayHttpException with its status.
     */
    fun publishToUrl(relayUrl: String, envelope: ByteArray, expires: Long, wake: Boolean) {
        val connection = URL(relayUrl).openConnection() as HttpURLConnection
        try {
            // Both timeouts are 10 s, so a stalled relay fails the call instead of hanging.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/octet-stream")
            connection.setRequestProperty("X-Expires", expires.toString())
            connection.setRequestProperty("X-Wake", wake.toString())
            connection.doOutput = true
            connection.outputStream.use { it.write(envelope) }
            val code = connection.responseCode
            // Any status outside 200 to 299 throws: 204 passes, 404 and 500 throw
            // RelayHttpException.
            if (code / 100 != 2) throw RelayHttpException(code)
        } finally {
            // disconnect runs on success and on throw, releasing the connection either way.
            connection.disconnect()
        }
    }

    /** POSTs an envelope to the recipient's mailbox on our own relay: <base>/inbox/<fingerprint>. */
    fun publishLocal(envelope: ByteArray, to: Fingerprint, expires: Long, wake: Boolean) {
        // context!! throws NullPointerException if the controller has not set context yet.
        val base = RelaySettings.getRelayBaseUrl(context!!)
        publishToUrl(base + "/inbox/" + to.value.lowercase(), envelope, expires, wake)
    }

    /** GETs the envelopes waiting in our mailbox on our own relay (<base>/inbox/<fingerprint>) and hands each to take, in order; blocks; a failed fetch hands none. */
    fun poll(own: Fingerprint, take: (ByteArray) -> Any?) {
        // Every failure is swallowed; an error partway through the list stops there, after earlier
        // entries were already handed to take.
        try {
            val connection = URL(RelaySettings.getRelayBaseUrl(context!!) + "/inbox/" + own.value.lowercase()).openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            // The body must be a JSON array of Base64 strings; each is decoded and handed to take
            // in array order.
            val list = org.json.JSONArray(connection.inputStream.use { String(it.readBytes()) })
            for (i in 0 until list.length()) take(java.util.Base64.getDecoder().decode(list.getString(i)))
        } catch (e: Exception) {
        }
    }
}
