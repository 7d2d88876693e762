package unnamed

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.welderen.app.push.BackgroundCheckWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The push side: the endpoint the distributor gave is kept in prefs "cp.unifiedpush" (endpoint,
 * p256dh, auth; acceptedEndpoint once the relay took it; pendingClear for an accepted endpoint the
 * relay must drop), and a periodic background check stands in while push is off. Also collects a
 * flow for FlowCollector.kt.
 */
object UnifiedPushHelper {
    const val PREFS = "cp.unifiedpush"
    const val BACKGROUND_CHECK = "background-check"

    /**
     * Forgets the endpoint and its keys. With notifyServer, an endpoint the relay had accepted is
     * kept as pendingClear, so the relay is told to drop it.
     */
    @JvmStatic
    fun clearEndpoint(context: Context, notifyServer: Boolean) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, 0)
        val accepted = prefs.getString("acceptedEndpoint", null)
        val editor = prefs.edit().remove("endpoint").remove("p256dh").remove("auth").remove("acceptedEndpoint")
        if (notifyServer && accepted != null) {
            editor.putString("pendingClear", accepted)
        }
        editor.apply()
    }

    /**
     * While push is off or has no endpoint, a worker checks for messages every 15 minutes; once an
     * endpoint is there and push is on, that work is cancelled.
     */
    @JvmStatic
    fun scheduleBackgroundCheck(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, 0)
        val pushActive = !prefs.getBoolean("optedOut", false) && prefs.getString("endpoint", null) != null
        val work = WorkManager.getInstance(context)
        if (pushActive) {
            work.cancelUniqueWork(BACKGROUND_CHECK)
        } else {
            val request = PeriodicWorkRequest.Builder(BackgroundCheckWorker::class.java, 15, TimeUnit.MINUTES).build()
            work.enqueueUniquePeriodicWork(BACKGROUND_CHECK, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    /**
     * Whether the relay holds the current endpoint. false forgets the accepted endpoint, so it is
     * sent again; true marks the current endpoint accepted.
     */
    @JvmStatic
    fun setRegistered(context: Context, registered: Boolean) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, 0)
        if (registered) {
            prefs.edit().putString("acceptedEndpoint", prefs.getString("endpoint", null)).apply()
        } else {
            prefs.edit().remove("acceptedEndpoint").apply()
        }
    }

    /** After a distributor change: the background check follows the new state. */
    @JvmStatic
    fun updateRegistration(context: Context) {
        scheduleBackgroundCheck(context)
    }

    /** Collects the flow into the collector. */
    @JvmStatic
    suspend fun withContextSuspend(flow: Flow<Any?>, collector: FlowCollector<Any?>) {
        flow.collect(collector)
    }

    /**
     * The primary key's fingerprint in hex from an armored public key (SuspendTask's import checks
     * and upper-cases it); null when the text is no key.
     */
    @JvmStatic
    fun fingerprintOf(armoredPublicKey: String): String? = try {
        val decoder = org.bouncycastle.openpgp.PGPUtil.getDecoderStream(armoredPublicKey.byteInputStream())
        val ring = org.bouncycastle.openpgp.PGPPublicKeyRing(decoder, org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator())
        org.bouncycastle.util.encoders.Hex.toHexString(ring.publicKey.fingerprint)
    } catch (e: Exception) {
        null
    }
}

