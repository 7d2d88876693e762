/*
 * A multi-purpose holder whose meaning depends on the constructor used and on what first and
 * second hold. loadKeys and onStarted read first and second through casts, so each works only on a
 * record built for that use. loadKeys reads three Base64 preference strings for an instance,
 * decodes them into an auth secret and an EC key pair, and returns these as a new pair record. The
 * spool constructor creates its two directories straight away.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * A small record with several uses, told apart by the constructor:
 * (first, second) is a pair, e.g. a UnifiedPush instance with the preferences holding its Web
 * Push keys, or the auth secret with the key pair that loadKeys returns;
 * (context, 16) is the SMS spool with its parts and inbox directories;
 * (14, save, restore) is a saver, save and restore held as first and second;
 * (kind) is an empty holder.
 */
public final class KeyRecord {
    public final int kind;
    public final Object first;
    public final Object second;
    public final File partsDir;
    public final File inboxDir;

    public KeyRecord(Object first, Object second) {
        // The two-argument pair constructor always uses kind 0.
        this(0, first, second);
    }

    public KeyRecord(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        // Only the spool constructor sets the directories; every other record leaves them null.
        this.partsDir = null;
        this.inboxDir = null;
    }

    public KeyRecord(int kind) {
        this(kind, null, null);
    }

    /** The SMS spool: partial envelopes under files/sms/parts, whole ones under files/sms/inbox. */
    public KeyRecord(Context context, int kind) {
        this.kind = kind;
        this.first = context;
        this.second = null;
        File root = new File(context.getFilesDir(), "sms");
        this.partsDir = new File(root, "parts");
        this.inboxDir = new File(root, "inbox");
        // mkdirs returns false when a directory already exists, and the result isn't checked, so
        // building a spool record twice does no harm.
        this.partsDir.mkdirs();
        this.inboxDir.mkdirs();
    }

    /**
     * Reads the instance's Web Push keys from the preferences: the auth secret
     * (%s/unifiedpush.webpush.auth) and the P-256 key pair (pubkey X.509, privkey PKCS#8), each
     * Base64. Returns (auth, KeyPair), or null when a key is missing or doesn't decode.
     */
    public KeyRecord loadKeys() {
        // first must be the instance string and second the preferences, or these casts throw.
        String instance = (String) first;
        SharedPreferences prefs = (SharedPreferences) second;
        String auth = prefs.getString(String.format("%s/unifiedpush.webpush.auth", instance), null);
        String pub = prefs.getString(String.format("%s/unifiedpush.webpush.pubkey", instance), null);
        String priv = prefs.getString(String.format("%s/unifiedpush.webpush.privkey", instance), null);
        // If any of the three strings is missing, null is returned; a partial result is never
        // returned.
        if (auth == null || pub == null || priv == null) {
            return null;
        }
        try {
            // Both keys go through one EC factory. A key in the wrong encoding raises
            // InvalidKeySpecException, which the catch below turns into null.
            KeyFactory factory = KeyFactory.getInstance("EC");
            PublicKey publicKey = factory.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pub)));
            PrivateKey privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(priv)));
            // The pair record holds the raw auth bytes as first and the KeyPair as second.
            return new KeyRecord(Base64.getDecoder().decode(auth), new KeyPair(publicKey, privateKey));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Lifecycle target: on the first ON_START it runs the action it holds as first, if any. */
    public void onStarted() {
        // A record whose first is not a Runnable, such as a spool record holding its Context, does
        // nothing here.
        if (first instanceof Runnable) {
            ((Runnable) first).run();
        }
    }
}
