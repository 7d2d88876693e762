// Stands in for the UnifiedPush connector's binder of the app's push service: the distributor
// hands it its events, and it turns them into PushEvents on a background thread.
package unnamed;

import android.app.Service;
import android.content.SharedPreferences;
import android.os.Binder;

import com.welderen.app.push.UpPushService;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class PushBinder extends Binder {
    /**
     * Every event here uses this one fixed instance name, while the UnifiedPush connector uses the
     * instance that each event names.
     */
    public static final String INSTANCE = "default";
    private static final ExecutorService events = Executors.newSingleThreadExecutor();
    private final UnifiedPushStore store;

    public PushBinder(Service service) {
        PushServiceRegistry.mService = (UpPushService) service;
        this.store = new UnifiedPushStore(service, 1);
    }

    /** A new endpoint: the instance's Web Push keys are made once and go with it. */
    public Future<?> newEndpoint(String url) {
        return events.submit(() -> {
            SharedPreferences prefs = store.prefs;
            String key = INSTANCE + "/unifiedpush.webpush.";
            if (store.bindKeys(INSTANCE).loadKeys() == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(EcConstants.CURVE_TYPE);
                KeyPair pair = generator.generateKeyPair();
                byte[] auth = new byte[16];
                new SecureRandom().nextBytes(auth);
                Base64.Encoder b64 = Base64.getEncoder();
                prefs.edit().putString(key + "auth", b64.encodeToString(auth))
                        .putString(key + "pubkey", b64.encodeToString(pair.getPublic().getEncoded()))
                        .putString(key + "privkey", b64.encodeToString(pair.getPrivate().getEncoded())).commit();
            }
            synchronized (UnifiedPushStore.lock) {
                Set<String> instances = new HashSet<>(prefs.getStringSet("unifiedpush.instances", new HashSet<>()));
                instances.add(INSTANCE);
                prefs.edit().putStringSet("unifiedpush.instances", instances).commit();
            }
            KeyRecord keys = store.bindKeys(INSTANCE).loadKeys();
            ECPublicKey publicKey = (ECPublicKey) ((KeyPair) keys.second).getPublic();
            Base64.Encoder b64url = Base64.getUrlEncoder().withoutPadding();
            String p256dh = b64url.encodeToString(EcKeyCodec.encodePoint(EcConstants.CURVE_TYPE, EcConstants.POINT_FORMAT, publicKey.getW()));
            new PushEndpointEvent(new DistributorEndpoint(url, new EndpointKeys(p256dh, b64url.encodeToString((byte[]) keys.first)))).dispatch();
            return null;
        });
    }

    /** A message: decrypted with the instance's keys when it can be, else passed on as it came. */
    public Future<?> message(byte[] body) {
        return events.submit(() -> {
            byte[] plain = null;
            try {
                plain = store.decryptRecord(INSTANCE, body);
            } catch (Exception e) {
            }
            new PushMessageEvent(plain != null ? new PushMessage(plain, true) : new PushMessage(body, false)).dispatch();
        });
    }

    public Future<?> registrationFailed(int reason) {
        return events.submit(() -> new RegistrationFailedEvent(reason).dispatch());
    }

    /** An unregistration also forgets the instance and its keys. */
    public Future<?> unregistered() {
        return events.submit(() -> {
            store.removeInstance(INSTANCE, store);
            new UnregisteredEvent().dispatch();
        });
    }
}
