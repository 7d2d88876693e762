/*
 * Bridges the callback-based NSD resolve to a suspended coroutine, resuming it at most once with a
 * ResolvedPeer or null.
 */
package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes LanDiscovery.resolve with the service's address and port, or null when it can't be resolved. */
class PeerResolveListener(@JvmField val cont: CancellableContinuation<ResolvedPeer?>) : NsdManager.ResolveListener {

    override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) {
        // The isActive check keeps a cancelled or already-resumed continuation from being resumed
        // again, which would throw.
        if (cont.isActive) {
            cont.resume(null)
        }
    }

    override fun onServiceResolved(info: NsdServiceInfo) {
        val host = info.host
        if (cont.isActive) {
            // A resolved service without a host still resumes with null, the same as a failure.
            cont.resume(if (host == null) null else ResolvedPeer(host, info.port))
        }
    }
}
