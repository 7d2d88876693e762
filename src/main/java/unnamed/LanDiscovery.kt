/*
 * Advertises this device over DNS-SD with a random hex name and a listening server socket, browses
 * for the same service type, and links peers through a nonce-and-MAC handshake. The flow runs
 * start() → startAdvertising() and discovery → launchResolve() → resolveAndStore() →
 * startConnecting() → connectResolvedPeers() → connect(). Incoming links take the other path:
 * acceptConnections() hands each accepted socket to SuspendTask. The name sets and maps are shared
 * across NSD callbacks and IO coroutines and are guarded by lock. Results are published through
 * the services and peers flows, and stop() tears everything down and clears them.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.SecureRandom
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.resume

/**
 * Best-effort LAN transport.
 *
 * This class advertises the device via DNS-SD and can connect to
 * peers using a small, length-prefixed binary protocol.
 *
 * Security:
 * An outgoing connection is kept only when the peer answers a nonce
 * challenge with a proof keyed by a shared key.
 */
class LanDiscovery(context: Context) {

    private val appCtx = context.applicationContext

    @JvmField val nsdManager = appCtx.getSystemService(Context.NSD_SERVICE) as NsdManager

    /**
     * Eight random bytes become 16 lowercase hex characters; for example, bytes 0x0a and 0xff give
     * "0aff". Byte formatting with %x yields the unsigned value, so negative bytes never produce a
     * minus sign.
     */
    @JvmField val serviceName: String = run {
        val bytes = ByteArray(8)
        SecureRandom().nextBytes(bytes)
        buildString(bytes.size * 2) { for (b in bytes) append(String.format("%02x", b)) }
    }

    /**
     * SupervisorJob keeps one failed child (accept loop, resolve or handshake) from cancelling the
     * others, and Dispatchers.IO hosts the blocking socket calls.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @JvmField val _services = MutableStateFlow<List<DiscoveredService>>(emptyList())
    val services: StateFlow<List<DiscoveredService>> = _services.asStateFlow()

    @JvmField val _peers = MutableStateFlow<Set<String>>(emptySet())
    val peers: StateFlow<Set<String>> = _peers.asStateFlow()
    @JvmField val peersState = StateFlowImpl(_peers)

    /**
     * Read from IO threads, hence volatile; while null, isLanDirectEnabled() is false and
     * connectResolvedPeers() returns at once.
     */
    @Volatile
    @JvmField var resolver: LanResolver? = null

    @Volatile
    @JvmField var session: LanSession? = null

    @JvmField var started = false
    @JvmField var peerName: String? = null
    @JvmField var advertiseJob: Job? = null
    @JvmField var resolveJob: Job? = null
    @JvmField var serverSocket: ServerSocket? = null
    @JvmField var registrationListener: LanRegistrationListener? = null
    @JvmField var discoveryListener: NsdDiscoveryListener? = null
    @JvmField var multicastLock: WifiManager.MulticastLock? = null

    /**
     * Guards pendingNames, resolvedByName, resolvedInfos and registeredNames; resolvedInfos maps a
     * service name to the nick whose key passed the handshake.
     */
    @JvmField val lock = Any()
    @JvmField val pendingNames = linkedSetOf<String>()
    @JvmField val resolvedByName = HashMap<String, ResolvedPeer>()
    @JvmField val resolvedInfos = HashMap<String, String>()
    @JvmField val registeredNames = HashSet<String>()
    /**
     * Serialises resolveAndStore so only one NSD resolve is in flight at a time.
     */
    private val mutex = Mutex()

    fun isLanDirectEnabled(): Boolean {
        val prefs = appCtx.applicationContext.getSharedPreferences("cp.prefs", Context.MODE_PRIVATE)
        return prefs.getBoolean("cp.lanDirect", false) && resolver != null
    }

    /**
     * Takes a snapshot under lock and publishes it outside the lock; for example, {"b1", "a2", own
     * name} becomes [a2, b1].
     */
    fun notifyServicesChanged() {
        val filtered = synchronized(lock) {
            pendingNames.filter { it != serviceName && it != peerName }
                .sorted()
                .map { DiscoveredService(it) }
        }
        _services.value = filtered
    }

    suspend fun resolveAndStore(name: String, info: NsdServiceInfo) {
        mutex.withLock {
            // The return inside withLock leaves resolveAndStore entirely, so a failed or lost
            // resolve also skips startConnecting().
            val resolved = resolve(info) ?: return
            synchronized(lock) {
                // The service may have been lost while it was being resolved.
                if (!pendingNames.contains(name)) return
                resolvedByName[name] = resolved
            }
        }
        if (isLanDirectEnabled()) {
            startConnecting()
        }
    }

    /**
     * Returns the connected socket only when the peer's reply verifies, and the caller then owns
     * and must close it; every other outcome closes the socket and returns null.
     */
    fun connect(peer: ResolvedPeer, key: ByteArray): Socket? {
        val socket = Socket()
        try {
            // Prefer the Wi-Fi network so the connection stays on the LAN.
            val manager = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            var wifi: Network? = null
            if (manager != null) {
                // Takes the first network with Wi-Fi transport; if none exists or binding throws,
                // the socket falls back to the default route.
                for (network in manager.allNetworks) {
                    val capabilities = manager.getNetworkCapabilities(network)
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        wifi = network
                        break
                    }
                }
            }
            wifi?.bindSocket(socket)
        } catch (e: Throwable) {
        }
        try {
            // A 3000 ms connect timeout and a 4000 ms read timeout keep a silent peer from
            // blocking readFrame; a timeout throws and lands in the catch below.
            socket.connect(InetSocketAddress(peer.host, peer.port), 3000)
            socket.soTimeout = 4000
            val output = socket.getOutputStream()
            val input = socket.getInputStream()
            // Hello: own nonce plus a MAC over the client label and that nonce.
            val nonce = ByteArray(16)
            LanFrames.random.nextBytes(nonce)
            output.write(LanFrames.PREAMBLE)
            output.write(LanFrames.encodeFrame(1, nonce + LanFrames.mac(key, LanFrames.CLIENT_LABEL + nonce)))
            output.flush()
            val frame = readFrame(input)
            if (frame == null) {
                socket.close()
            } else {
                val (type, payload) = frame
                // Reply: peer nonce (16 bytes) and a MAC over the server label and both nonces (32 bytes).
                if (type == 2.toByte() && payload.size == 48) {
                    val peerNonce = payload.copyOfRange(0, 16)
                    // The expected MAC covers this call's fresh nonce, so a reply computed for any
                    // other nonce fails the constant-time comparison.
                    if (LanFrames.constantTimeEquals(
                            payload.copyOfRange(16, 48),
                            LanFrames.mac(key, LanFrames.SERVER_LABEL + nonce + peerNonce),
                        )
                    ) {
                        return socket
                    }
                    socket.close()
                } else {
                    socket.close()
                }
            }
        } catch (e: Exception) {
            try {
                socket.close()
            } catch (e1: Throwable) {
            }
        }
        return null
    }

    /**
     * Allows at most one connect job. Targets are snapshotted when the job starts, so a peer
     * resolved while it runs is tried only on a later call.
     */
    fun startConnecting() {
        synchronized(lock) {
            val job = resolveJob
            if (job != null && job.isActive) {
                return
            }
            resolveJob = scope.launch { connectResolvedPeers() }
        }
    }

    /**
     * Suspends until PeerResolveListener resumes the continuation. If resolveService throws, it
     * resumes with null, and the isActive check avoids resuming twice or after cancellation.
     */
    suspend fun resolve(info: NsdServiceInfo): ResolvedPeer? = suspendCancellableCoroutine { cont ->
        val listener = PeerResolveListener(cont)
        runCatching { nsdManager.resolveService(info, listener) }
            .onFailure {
                if (cont.isActive) {
                    cont.resume(null)
                }
            }
    }

    fun startAdvertising() {
        // Port 0 lets the system pick a free port, which is what gets advertised; if no socket can
        // be opened, nothing is registered.
        val server = runCatching { ServerSocket(0) }.getOrNull() ?: return
        serverSocket = server
        val port = server.localPort
        val info = NsdServiceInfo()
        info.serviceName = serviceName
        info.serviceType = "_welderen._tcp."
        info.port = port
        val listener = LanRegistrationListener(this)
        registrationListener = listener
        try {
            nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, listener)
        } catch (e: Throwable) {
        }
        // The accept loop runs even if registerService threw, because that failure is ignored.
        advertiseJob = scope.launch { acceptConnections(server) }
    }

    /** Advertises and browses once while LAN direct is on, else stops; MainActivity.onStop undoes each step. */
    @Synchronized
    fun start() {
        // Turning LAN direct off while running goes through stop(), so the preference also acts as
        // a teardown switch.
        if (!isLanDirectEnabled()) return stop()
        if (started) return
        started = true
        // Not reference-counted, so the single release() in stop() frees it; it stays null when
        // Wi-Fi service access fails.
        multicastLock = runCatching {
            (appCtx.getSystemService(Context.WIFI_SERVICE) as WifiManager).createMulticastLock("welderen-lan")
                .apply { setReferenceCounted(false); acquire() }
        }.getOrNull()
        startAdvertising()
        val listener = NsdDiscoveryListener(this)
        discoveryListener = listener
        runCatching { nsdManager.discoverServices("_welderen._tcp.", NsdManager.PROTOCOL_DNS_SD, listener) }
    }

    /** Stops advertising and browsing and forgets the peers, as MainActivity.onStop does. */
    @Synchronized
    fun stop() {
        if (!started) return
        started = false
        // Cancels the jobs first, then closes the server socket. The close is what makes a blocked
        // accept() throw and end acceptConnections.
        advertiseJob?.cancel(); advertiseJob = null
        resolveJob?.cancel(); resolveJob = null
        registrationListener?.let { runCatching { nsdManager.unregisterService(it) } }; registrationListener = null
        discoveryListener?.let { runCatching { nsdManager.stopServiceDiscovery(it) } }; discoveryListener = null
        runCatching { serverSocket?.close() }; serverSocket = null
        runCatching { multicastLock?.release() }; multicastLock = null
        // Clearing pendingNames makes any in-flight resolve or handshake discard its result, since
        // both re-check membership before storing.
        synchronized(lock) { pendingNames.clear(); resolvedByName.clear(); resolvedInfos.clear(); registeredNames.clear() }
        _services.value = emptyList()
        _peers.value = emptySet()
    }

    /** Resolves a service NsdDiscoveryListener has found, off the NSD callback thread. */
    fun launchResolve(name: String, info: NsdServiceInfo): Job = scope.launch { resolveAndStore(name, info) }

    /**
     * Tries each known key on every resolved service not yet linked. The key that passes the
     * handshake names the peer: its name goes into resolvedInfos and the peers flow.
     */
    suspend fun connectResolvedPeers() {
        // Each entry is destructured as nick and key below.
        val keys = resolver?.peerKeys() ?: return
        // Skips services already linked and copies the rest, so the blocking handshakes run
        // without holding lock.
        val targets = synchronized(lock) { resolvedByName.filterKeys { it !in resolvedInfos }.toList() }
        for ((name, peer) in targets) {
            for ((nick, key) in keys) {
                // connect() blocks and ignores cancellation, so the job is checked between
                // attempts.
                if (!currentCoroutineContext().isActive) return
                val socket = connect(peer, key) ?: continue
                // The socket only proves which key the peer shares; it is closed right away.
                runCatching { socket.close() }
                synchronized(lock) {
                    // The service may have been lost during the handshake.
                    if (pendingNames.contains(name)) {
                        resolvedInfos[name] = nick
                        _peers.value = _peers.value + nick
                    }
                }
                // The first passing key wins. A service that no key unlocks stays out of
                // resolvedInfos and is retried on the next run.
                break
            }
        }
    }

    /** Accepts incoming links until the server socket is closed (MainActivity.onStop closes it). */
    suspend fun acceptConnections(server: ServerSocket) {
        // This check cannot interrupt a blocked accept(); only the exception thrown when the
        // socket closes ends the loop.
        while (currentCoroutineContext().isActive) {
            val socket = try {
                server.accept()
            } catch (e: Exception) {
                return
            }
            // SuspendTask label 4 answers the peer's handshake and closes the socket.
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = SuspendTask(this, socket, null, 4) as suspend CoroutineScope.() -> kotlin.Unit)
        }
    }

    companion object {

        @JvmStatic
        fun readFully(stream: InputStream, length: Int): ByteArray? {
            val buffer = ByteArray(length)
            var offset = 0
            while (offset < length) {
                val read = try {
                    stream.read(buffer, offset, length - offset)
                } catch (e: Exception) {
                    return null
                }
                if (read < 0) {
                    return null
                }
                offset += read
            }
            return buffer
        }

        /** Reads one frame: a type byte, a big-endian 32-bit length, then the payload. */
        @JvmStatic
        fun readFrame(stream: InputStream): Pair<Byte, ByteArray>? {
            val header = readFully(stream, 5) ?: return null
            val type = header[0]
            // Big-endian decode; for example, header bytes 01 00 00 01 00 give type 1 and length
            // 256.
            val length = (header[1].toInt() and 0xff shl 24) or
                (header[2].toInt() and 0xff shl 16) or
                (header[3].toInt() and 0xff shl 8) or
                (header[4].toInt() and 0xff)
            // A set top bit (for example 0x80000000) makes length negative; the upper cap is
            // 83,886,080 bytes.
            if (length < 0 || length > 80 * 1024 * 1024) {
                return null
            }
            val payload = if (length == 0) ByteArray(0) else readFully(stream, length) ?: return null
            return type to payload
        }
    }
}
