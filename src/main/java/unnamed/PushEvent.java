/*
 * Handles UnifiedPush events on the running push service, choosing the branch by the event's
 * runtime subclass. A message may wake the app or show a banner. An endpoint update is stored in
 * the cp.unifiedpush preferences and submitted again when it differs. A failed registration or an
 * unregistration clears the stored endpoint. Each of the four branches requires
 * PushServiceRegistry.mService to be set and throws otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welderen.app.push.UpPushService;

/**
 UnifiedPush callbacks from the distributor, handled on the push service: an incoming message, a new
 endpoint with its encryption keys, a failed registration, or an unregistration.
 */
public abstract class PushEvent {
    public final void dispatch() {
        // Once encryption keys were advertised, a push the distributor did not decrypt is refused.
        if (this instanceof PushMessageEvent) {
            Context service = PushServiceRegistry.mService;
            if (service == null) {
                AddressUtil.throwUninitialized("mService");
                throw null;
            }
            PushMessage message = ((PushMessageEvent) this).message;
            if (service.getApplicationContext().getSharedPreferences("cp.unifiedpush", Context.MODE_PRIVATE).getString("p256dh", null) == null
                    || message.decrypted) {
                // The body is decoded with TextCharsets.DEFAULT and searched for the literal
                // "silent":1 marker.
                String body = new String(message.content, TextCharsets.DEFAULT);
                boolean silent = StringUtil.contains(false, body, "\"silent\":1");
                boolean handledLive = false;
                try {
                    // A wakeCheck that throws counts as not handled, so the silent and banner
                    // checks still run.
                    handledLive = UnifiedPushHelper.wakeCheck.call();
                } catch (Exception ignored) {
                }
                // A wake handled live only logs, a silent push only logs, and any other accepted
                // push shows the gateway banner.
                if (handledLive) {
                    Log.i("WeldeRen", "wake handled live (foreground refresh)");
                } else if (silent) {
                    Log.i("WeldeRen", "silent wake; banner suppressed");
                } else {
                    UnifiedPushHelper.showGatewayBanner(service);
                }
            } else {
                Log.w("WeldeRen", "UnifiedPush: dropped an unencrypted push");
            }
        } else if (this instanceof PushEndpointEvent) {
            Context service = PushServiceRegistry.mService;
            if (service == null) {
                AddressUtil.throwUninitialized("mService");
                throw null;
            }
            DistributorEndpoint endpoint = ((PushEndpointEvent) this).endpoint;
            EndpointKeys keys = endpoint.keys;
            // When the endpoint carries no keys, null is stored for both p256dh and auth.
            String p256dh = keys != null ? keys.p256dh : null;
            String auth = keys != null ? keys.auth : null;

            String url = endpoint.url;
            Context context = service.getApplicationContext();
            SharedPreferences prefs = context.getSharedPreferences("cp.unifiedpush", Context.MODE_PRIVATE);

            // The endpoint is re-sent unless url, keys and the accepted url all match what is stored.
            boolean resend = !(AddressUtil.areEqual(prefs.getString("endpoint", null), url)
                    && AddressUtil.areEqual(prefs.getString("p256dh", null), p256dh)
                    && AddressUtil.areEqual(prefs.getString("auth", null), auth)
                    && AddressUtil.areEqual(prefs.getString("acceptedEndpoint", null), url));

            // A changed url or key invalidates the accepted endpoint and any pending clear.
            boolean endpointChanged = !AddressUtil.areEqual(prefs.getString("endpoint", null), url)
                    || !AddressUtil.areEqual(prefs.getString("p256dh", null), p256dh)
                    || !AddressUtil.areEqual(prefs.getString("auth", null), auth);

            // Example: the same url and keys but no stored acceptedEndpoint make resend true and
            // endpointChanged false, so pendingClear survives and the endpoint is submitted again.
            SharedPreferences.Editor editor = prefs.edit()
                    .putString("endpoint", url)
                    .putString("p256dh", p256dh)
                    .putString("auth", auth);
            if(endpointChanged) {
                editor.remove("acceptedEndpoint").remove("pendingClear");
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so loadEndpoint below already sees the new values.
            editor.apply();
            // The background check is scheduled on every endpoint event, even when nothing
            // changed.
            UnifiedPushHelper.scheduleBackgroundCheck(context);
            if (resend) {
                Log.i("WeldeRen", "UnifiedPush endpoint received");
                // Submits the endpoint as loadEndpoint rebuilds it from storage; a null result or
                // a failed submit ends without further action.
                PushEndpoint cached = UnifiedPushHelper.loadEndpoint(service);
                if (cached != null) {
                    try { UnifiedPushHelper.INSTANCE.submit(cached); }
                    catch (Exception ignored) { }
                }
            }
        }

        // A failed registration or a removal by the distributor clears the stored endpoint.
        else if (this instanceof RegistrationFailedEvent) {
            UpPushService service = PushServiceRegistry.mService;
            if (service == null) {
                AddressUtil.throwUninitialized("mService");
                throw null;
            }
            int reason = ((RegistrationFailedEvent) this).reason;
            // A reason of 0 throws before anything is logged or cleared.
            if (reason == 0) {
                throw null;
            }
            Log.w("WeldeRen", "UnifiedPush registration failed: ".concat(FailureReasons.toName(reason)));
            // clearEndpoint is called with true for both a failed registration and an
            // unregistration.
            UnifiedPushHelper.clearEndpoint(service, true);
        } else if (this instanceof UnregisteredEvent) {
            UpPushService service = PushServiceRegistry.mService;
            if (service == null) {
                AddressUtil.throwUninitialized("mService");
                throw null;
            }
            Log.i("WeldeRen", "UnifiedPush unregistered by the distributor");
            UnifiedPushHelper.clearEndpoint(service, true);
        }
    }
}
