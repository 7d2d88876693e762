/*
 * Keeps the push registration in one preferences file and chooses between push and periodic
 * polling. clearEndpoint, setRegistered and loadEndpoint read and write that file. clearEndpoint
 * and updateRegistration then call scheduleBackgroundCheck, which reads the file again to start or
 * cancel the periodic worker. submit, wakeCheck and showGatewayBanner run from the push service,
 * and fingerprintOf reads a public key's fingerprint.
 */
package unnamed

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.welderen.app.R
import com.welderen.app.push.BackgroundCheckWorker
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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
     * Forgets the endpoint and its keys, and schedules the background check. With notifyServer, an
     * endpoint the relay had accepted is kept as pendingClear, which the check tells the relay to
     * drop.
     */
    @JvmStatic
    fun clearEndpoint(context: Context, notifyServer: Boolean) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Read before the removals below, because acceptedEndpoint is one of the keys they remove.
        val accepted = prefs.getString("acceptedEndpoint", null)
        val editor = prefs.edit().remove("endpoint").remove("p256dh").remove("auth").remove("acceptedEndpoint")
        // Without notifyServer, or with no accepted endpoint, any earlier pendingClear stays as it
        // was.
        if (notifyServer && accepted != null) {
            editor.putString("pendingClear", accepted)
        }
        editor.apply()
        // apply updates the in-memory preferences at once, so the check sees no endpoint and
        // schedules the worker.
        scheduleBackgroundCheck(context)
    }

    /**
     * While push is off or has no endpoint, a worker checks for messages every 15 minutes; once an
     * endpoint is there and push is on, that work is cancelled.
     */
    @JvmStatic
    fun scheduleBackgroundCheck(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Push counts as active only when the user has not opted out and an endpoint is stored;
        // the key values are not checked.
        val pushActive = !prefs.getBoolean("optedOut", false) && prefs.getString("endpoint", null) != null
        val work = WorkManager.getInstance(context)
        if (pushActive) {
            work.cancelUniqueWork(BACKGROUND_CHECK)
        } else {
            // 15 minutes is the shortest period WorkManager allows for periodic work.
            val request = PeriodicWorkRequest.Builder(BackgroundCheckWorker::class.java, 15, TimeUnit.MINUTES).build()
            // KEEP leaves an already scheduled check in place, so calling this again does not
            // restart its timer.
            work.enqueueUniquePeriodicWork(BACKGROUND_CHECK, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    /** The stored endpoint with its keys, null when there is none. */
    @JvmStatic
    fun loadEndpoint(context: Context): PushEndpoint? {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val url = prefs.getString("endpoint", null) ?: return null
        // The keys come back null when only the url was stored.
        return PushEndpoint(url, prefs.getString("p256dh", null), prefs.getString("auth", null))
    }

    /** Sends the endpoint to the relay server, through the endpoint gate, from the push service. */
    fun submit(endpoint: PushEndpoint) = runBlocking {
        // runBlocking holds the calling thread until the gate finishes. The context comes from the
        // registered push service, which must already be set.
        NetworkGateCoroutine(WeldeRenController(PushServiceRegistry.mService.applicationContext), endpoint, 1).run()
    }

    /**
     * A push message's wake: the background check runs now. True while the app is in the
     * foreground, where no banner is needed.
     */
    @JvmField
    val wakeCheck = Callable<Boolean> {
        val context = PushServiceRegistry.mService.applicationContext
        // The check is queued on every push, whether the app is in the foreground or not.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(BackgroundCheckWorker::class.java))
        val state = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(state)
        // getMyMemoryState fills in this process's importance; only IMPORTANCE_FOREGROUND gives
        // true.
        state.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /** The "new message" notification of a push, on the messages channel, opening the app. */
    @JvmStatic
    fun showGatewayBanner(context: Context) {
        val app = context.applicationContext
        // From API 33, a missing notification permission ends the call without a banner.
        if (Build.VERSION.SDK_INT >= 33 && app.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val manager = app.getSystemService(NotificationManager::class.java) ?: return
        val channel = NotificationChannel("messages", app.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = app.getString(R.string.push_channel_desc)
        // Creating a channel that already exists only updates its name and description, so doing
        // it before every banner is harmless.
        manager.createNotificationChannel(channel)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        // The fixed id 1 means a new banner replaces the previous one instead of stacking.
        manager.notify(1, Notification.Builder(app, "messages").setSmallIcon(android.R.drawable.ic_dialog_email)
            .setContentTitle(app.getString(R.string.app_name)).setContentText(app.getString(R.string.push_body))
            .setContentIntent(PendingIntent.getActivity(app, 0, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true).build())
    }

    /**
     * Whether the relay holds the current endpoint. false forgets the accepted endpoint, so it is
     * sent again; true marks the current endpoint accepted.
     */
    @JvmStatic
    fun setRegistered(context: Context, registered: Boolean) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (registered) {
            // With no endpoint stored, putString with null removes acceptedEndpoint instead.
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
    suspend fun collect(flow: Flow<Any?>, collector: FlowCollector<Any?>) {
        // Suspends until the flow completes, passing each value to collector in order.
        flow.collect(collector)
    }

    /**
     * The primary key's fingerprint in hex from an armored public key (SuspendTask's import checks
     * and upper-cases it); null when the text is no key.
     */
    @JvmStatic
    fun fingerprintOf(armoredPublicKey: String): String? = try {
        // getDecoderStream accepts armored or binary input. The first key ring read is used, and
        // its primary key's fingerprint is returned as lowercase hex.
        val decoder = org.bouncycastle.openpgp.PGPUtil.getDecoderStream(armoredPublicKey.byteInputStream())
        val ring = org.bouncycastle.openpgp.PGPPublicKeyRing(decoder, org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator())
        org.bouncycastle.util.encoders.Hex.toHexString(ring.publicKey.fingerprint)
    } catch (e: Exception) {
        null
    }
}

/** The app's record of the stored endpoint and its Web Push keys (base64url). */
class PushEndpoint(@JvmField val url: String, @JvmField val p256dh: String?, @JvmField val auth: String?)
