/*
 * Persists per-instance push connector data and encrypted identity records in SharedPreferences,
 * choosing the preference file by constructor mode. Instances are tracked as a string set plus
 * per-instance keys, guarded by one static lock shared by every store. Identity records are sealed
 * with AES-GCM under an Android Keystore key and indexed by fingerprint in a JSON id list with a
 * selected entry. Passphrases are sealed the same way under a separate key. decryptRecord turns an
 * encrypted push payload into plaintext using the instance's stored EC key pair and auth secret.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UnifiedPushStore {
    /**
     * Static, so every store serializes its instance-set updates on the same monitor, whatever
     * preference file it uses.
     */
    public static final Object lock = new Object();
    public final SharedPreferences prefs;

    public UnifiedPushStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Under the lock, drops one name from the instance set and writes the set back. In the same
     * edit it deletes that instance's connector, vapid and message keys, then clears its web push
     * keys through the given store. Removing an absent name still rewrites the set unchanged.
     * Returns the remaining set.
     */
    public final Set removeInstance(String instance, UnifiedPushStore unifiedPushStore) {
        Set instanceSet;
        synchronized (lock) {
            Set instanceSetOrNull = this.prefs.getStringSet("unifiedpush.instances", null);
            if (instanceSetOrNull != null) {
                // Copied because SharedPreferences forbids modifying the set it returns; a missing
                // set starts from an empty copy.
                instanceSet = SetConversions.mutableCopy(instanceSetOrNull);
            } else {
                instanceSet = SetConversions.mutableCopy(EmptySets.INSTANCE);
            }
            instanceSet.remove(instance);
            this.prefs.edit().putStringSet("unifiedpush.instances", instanceSet).remove(String.format("%s/unifiedpush.connector", instance)).remove(String.format("%s/unifiedpush.vapid", instance)).remove(String.format("%s/unifiedpush.message", instance)).apply();
            unifiedPushStore.deleteWebPushKeys(instance);
        }
        return instanceSet;
    }

    /**
     * Encryption happens before any write, so a failure throws IdentityException and leaves stored
     * records unchanged. On success the IV and ciphertext are stored Base64-encoded under
     * fingerprint keys. The fingerprint is added to the id list if absent and becomes the selected
     * identity. Saving the same fingerprint twice overwrites its record and keeps a single id
     * entry.
     */
    public void saveIdentity(Identity identity) throws JSONException, IdentityException {
        Fingerprint fingerprint = identity.fingerprint;
        String fingerprintVal = fingerprint.value;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fingerprint", fingerprint.value);
        jsonObject.put("secretKeyB64", Base64Codec.encode(Base64Codec.DEFAULT, identity.secretKey));
        jsonObject.put("armoredPublicKey", identity.publicKey);
        jsonObject.put("protected", identity.isProtected);
        String jsonStr = jsonObject.toString();
        byte[] jsonBytes = jsonStr.getBytes(TextEncodings.DEFAULT);
        byte[] iv;
        byte[] cipherBytes;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, loadIdentityKey());
            // No IV is passed to init, so the cipher generates a fresh one for each save. It must
            // be stored, because loadIdentity needs it to decrypt.
            iv = cipher.getIV();
            cipherBytes = cipher.doFinal(jsonBytes);
        } catch (Exception e) {
            throw new IdentityException(StringConcat.concat("identity seal failed: ", e.getMessage()));
        }
        List fingerprints = listIds();
        ArrayList updatedFingerprints = new ArrayList(fingerprints);
        if (!updatedFingerprints.contains(fingerprintVal)) {
            updatedFingerprints.add(fingerprintVal);
        }
        this.prefs.edit().putString(ivKey(fingerprintVal), Base64Codec.encode(Base64Codec.DEFAULT, iv)).putString(blobKey(fingerprintVal), Base64Codec.encode(Base64Codec.DEFAULT, cipherBytes)).putString("ids", new JSONArray(updatedFingerprints).toString()).putString("selected", fingerprintVal).apply();
    }

    /**
     * Returns null when either the IV or the blob is absent, so a half-written record reads as
     * missing. A regenerated key or altered data fails the GCM tag check and surfaces as
     * IdentityException. JSON that parseIdentity rejects with null raises IdentityException too.
     */
    public Identity loadIdentity(String fingerprint) throws IdentityException {
        String identityJson;
        String ivKey = ivKey(fingerprint);
        String ivStr = this.prefs.getString(ivKey, null);
        if (ivStr == null) {
            return null;
        }
        String blobKey = blobKey(fingerprint);
        String blobStr = this.prefs.getString(blobKey, null);
        if (blobStr == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Decrypts with a 128-bit tag.
            cipher.init(Cipher.DECRYPT_MODE, loadIdentityKey(), new GCMParameterSpec(128, Base64Codec.decode(Base64Codec.DEFAULT, ivStr)));
            byte[] decodedBytes = Base64Codec.decode(Base64Codec.DEFAULT, blobStr);
            byte[] plainBytes = cipher.doFinal(decodedBytes);
            identityJson = new String(plainBytes, TextEncodings.DEFAULT);
        } catch (Exception e) {
            throw new IdentityException(StringConcat.concat("identity unseal failed: ", e.getMessage()));
        }
        Identity result = EcKeyCodec.parseIdentity(identityJson);
        if (result == null) {
            throw new IdentityException("identity record malformed");
        }
        return result;
    }

    /**
     * A missing key or any parse error yields the shared empty list rather than throwing; the
     * stored array ["a","b"] gives [a, b].
     */
    public List listIds() {
        List listOfStrings;
        String json = this.prefs.getString("ids", null);
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                // Indices run from 0 up to, but excluding, the array length.
                IntSpan range = RangeUtils.until(0, jsonArray.length());
                List strings = new ArrayList(CollectionHelpers.capacityOf(range));
                Iterator rangeIterator = range.iterator();
                while (((IntSpanIterator) rangeIterator).hasMore) {
                    strings.add(jsonArray.getString(((IntSpanIterator) rangeIterator).nextInt()));
                }
                listOfStrings = strings;
            } catch (Exception e) {
                listOfStrings = EmptyLists.INSTANCE;
            }
        } else {
            listOfStrings = EmptyLists.INSTANCE;
        }
        return listOfStrings;
    }

    /**
     * Under the lock, deletes each listed instance's connector, vapid, message and web push keys,
     * each instance in its own edit. It then removes the set itself. With no stored set, only the
     * set key removal runs.
     */
    public void removeAllInstances(UnifiedPushStore unifiedPushStore) {
        synchronized (lock) {
            Set<String> instances = this.prefs.getStringSet("unifiedpush.instances", null);
            if (instances != null) {
                for (String instance : instances) {
                    this.prefs.edit().remove(String.format("%s/unifiedpush.connector", instance)).remove(String.format("%s/unifiedpush.vapid", instance)).remove(String.format("%s/unifiedpush.message", instance)).apply();
                    unifiedPushStore.deleteWebPushKeys(instance);
                }
            }
            this.prefs.edit().remove("unifiedpush.instances").apply();
        }
    }

    /**
     * Pairs the instance name with these preferences; deleteWebPushKeys reads first as the
     * instance id and second as the preferences.
     */
    public KeyRecord bindKeys(String instance) {
        return new KeyRecord(instance, Objects.requireNonNull(this.prefs));
    }

    /**
     * Returns null when the instance has no stored connector.
     */
    public String getConnector(String instance) {
        synchronized (lock) {
            String key = String.format("%s/unifiedpush.connector", instance);
            return this.prefs.getString(key, null);
        }
    }

    /**
     * The callback runs once per stored instance while the static lock is held. Java monitors are
     * reentrant, so the callback may call the other locked methods on the same thread. Nothing is
     * called when no set is stored.
     */
    public void forEachInstance(Callback callback) {
        synchronized (lock) {
            Set<String> instances = this.prefs.getStringSet("unifiedpush.instances", null);
            if (instances != null) {
                for (String instance : instances) {
                    callback.accept(instance);
                }
            }
        }
    }

    /**
     * Mode 2 opens the identity file and mode 3 the vault file, both through the application
     * context. Mode 1 or any other value opens the connector file through the given context.
     */
    public UnifiedPushStore(Context context, int mode) {
        switch (mode) {
            case 1:
            default:
                this.prefs = context.getSharedPreferences("unifiedpush.connector", Context.MODE_PRIVATE);
                return;
            case 2:
                SharedPreferences identityPrefs = context.getApplicationContext().getSharedPreferences("cp.identity", Context.MODE_PRIVATE);
                this.prefs = identityPrefs;
                // Migrates a single legacy identity record to the per-fingerprint layout
                if (!identityPrefs.contains("ids")) {
                    // Migration runs only when no id list exists yet and both legacy iv and blob
                    // strings are present.
                    String ivB64 = identityPrefs.getString("iv", null);
                    if (ivB64 != null) {
                        String blobB64 = identityPrefs.getString("blob", null);
                        if (blobB64 != null) {
                            // The blob is decrypted only to learn its fingerprint. The unchanged
                            // IV and ciphertext strings are then stored under that fingerprint's
                            // keys, which still decrypt because the wrap key is the same.
                            try {
                                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                SecretKey secretKey = UnifiedPushStore.loadIdentityKey();
                                cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, Base64Codec.decode(Base64Codec.DEFAULT, ivB64)));
                                byte[] cipherBytes = Base64Codec.decode(Base64Codec.DEFAULT, blobB64);
                                byte[] plaintext = cipher.doFinal(cipherBytes);
                                String decodedJson = new String(plaintext, TextEncodings.DEFAULT);
                                Identity decodedIdentity = EcKeyCodec.parseIdentity(decodedJson);
                                if (decodedIdentity != null) {
                                    String fingerprintVal = decodedIdentity.fingerprint.value;
                                    // In one edit, writes the new keys, an id list holding only
                                    // this fingerprint and the selection, and removes the legacy
                                    // keys.
                                    identityPrefs.edit().putString(ivKey(fingerprintVal), ivB64).putString(blobKey(fingerprintVal), blobB64).putString("ids", new JSONArray(ListUtils.listOf(fingerprintVal)).toString()).putString("selected", fingerprintVal).remove("iv").remove("blob").apply();
                                    return;
                                }
                                // A record that fails to parse, like any exception below, stays in
                                // its legacy keys, so migration is tried again on the next
                                // construction.
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                this.prefs = context.getApplicationContext().getSharedPreferences("cp.vault", Context.MODE_PRIVATE);
                return;
        }
    }

    /**
     * Fingerprint "AB" maps to "iv.AB".
     */
    public static String ivKey(String fingerprint) {
        return StringConcat.concat("iv.", fingerprint);
    }

    /**
     * Fingerprint "AB" maps to "blob.AB".
     */
    public static String blobKey(String fingerprint) {
        return StringConcat.concat("blob.", fingerprint);
    }

    /**
     * Returns the identity wrap key, creating a 256-bit AES-GCM Keystore key on first use, for
     * encrypt and decrypt. If the key is deleted, a new one is made and existing sealed
     * records no longer decrypt.
     */
    public static SecretKey loadIdentityKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        Key keyObj = ks.getKey("com.welderen.identity.wrap", null);
        SecretKey existingKey = keyObj instanceof SecretKey ? (SecretKey) keyObj : null;
        if (existingKey != null) {
            return existingKey;
        }
        KeyGenerator kg = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("com.welderen.identity.wrap", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
        kg.init(spec);
        return kg.generateKey();
    }

    /**
     * Removes only the instance's web push auth, iv, public and private key entries, from the
     * preferences paired by bindKeys.
     */
    public void deleteWebPushKeys(String instance) {
        KeyRecord keyRecord = bindKeys(instance);
        Log.d("UnifiedPush", "Deleting webpush keys");
        SharedPreferences.Editor editor = ((SharedPreferences) keyRecord.second).edit();
        String instanceId = (String) keyRecord.first;
        editor.remove(String.format("%s/unifiedpush.webpush.auth", instanceId)).remove(String.format("%s/unifiedpush.webpush.iv", instanceId)).remove(String.format("%s/unifiedpush.webpush.pubkey", instanceId)).remove(String.format("%s/unifiedpush.webpush.privkey", instanceId)).apply();
    }

    /**
     * Same lookup-or-create as loadIdentityKey, but under a separate alias and with no explicit
     * key size, so the Keystore default applies. Identity and passphrase records therefore use
     * different keys.
     */
    public static SecretKey loadPassphraseKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        Key keyObj = ks.getKey("com.welderen.passphrase.wrap", null);
        SecretKey existingKey = keyObj instanceof SecretKey ? (SecretKey) keyObj : null;
        if (existingKey != null) {
            return existingKey;
        }
        KeyGenerator kg = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("com.welderen.passphrase.wrap", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build();
        kg.init(spec);
        return kg.generateKey();
    }

    /**
     * Reads the entry for "cp.passphrase." plus the fingerprint. Returns null for a missing entry,
     * for a value that does not split into exactly two parts, or for any decoding, key or tag
     * failure. Callers therefore cannot tell a missing passphrase from a corrupt one.
     */
    public String loadPassphrase(String fingerprint) {
        try {
            String stored = this.prefs.getString("cp.passphrase.".concat(fingerprint), null);
            if (stored == null) {
                return null;
            }
            // Stored as "<iv>:<ciphertext>"
            List parts = TextSplit.split(stored, new String[]{":"});
            if (parts.size() != 2) {
                return null;
            }
            CharSequence iv = (CharSequence) parts.get(0);
            CharSequence blob = (CharSequence) parts.get(1);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, loadPassphraseKey(), new GCMParameterSpec(128, Base64Codec.decode(Base64Codec.DEFAULT, iv)));
            byte[] decodedBytes = Base64Codec.decode(Base64Codec.DEFAULT, blob);
            byte[] plaintext = cipher.doFinal(decodedBytes);
            return new String(plaintext, TextEncodings.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses a header of salt, record size and the sender's ephemeral public key, followed by the
     * encrypted body. ECDH between the stored private key and the sender key is combined with the
     * auth secret and both public keys. This derives an AES-GCM key and nonce that decrypt the
     * body. Returns null when no keys are stored for the instance.
     */
    public byte[] decryptRecord(String instance, byte[] ciphertext) throws GeneralSecurityException {
        // first holds the auth secret and second the key pair; the auth bytes are cloned before
        // use.
        KeyRecord keyMaterial = bindKeys(instance).loadKeys();
        if (keyMaterial == null) {
            return null;
        }
        KeyPair keys = (KeyPair) keyMaterial.second;
        byte[] auth = ((byte[]) keyMaterial.first).clone();
        ECPublicKey recipientPublic = (ECPublicKey) keys.getPublic();
        // These recipient key bytes become part of the key-derivation info below.
        byte[] rpk = EcKeyCodec.encodePoint(EcConstants.CURVE_TYPE, EcConstants.POINT_FORMAT, recipientPublic.getW());
        ECPrivateKey recipientPrivate = (ECPrivateKey) keys.getPrivate();
        // Checks.fail is called on a wrong length; if it returns, null is returned.
        if (rpk.length != 65) {
            Checks.fail("recipient public key must have 65 bytes");
            return null;
        }
        if (auth.length != 16) {
            Checks.fail("auth secret must have 16 bytes");
            return null;
        }
        // 103 is the 86-byte header plus a 16-byte GCM tag plus at least one body byte, which the
        // padding delimiter needs. 4096 caps the whole input.
        if (ciphertext.length < 103) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        if (ciphertext.length > 4096) {
            throw new GeneralSecurityException("ciphertext too long");
        }
        // Header: salt (16), record size (4), key length (1), ephemeral public key (65)
        ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
        byte[] salt = new byte[16];
        buffer.get(salt);
        int recordSize = buffer.getInt();
        // The record size must cover the whole body after the 86-byte header; for a 4096-byte
        // input recordSize must be at least 4010.
        if (recordSize > 4096 || recordSize < ciphertext.length - 86) {
            throw new GeneralSecurityException(Formatting.concat(recordSize, "invalid record size: "));
        }
        // The length is read as a signed byte, and only 65 is accepted, matching the fixed key
        // buffer below.
        byte keyLength = buffer.get();
        if (keyLength != 65) {
            throw new GeneralSecurityException(Formatting.concat(keyLength, "invalid ephemeral public key size: "));
        }
        byte[] publicKey = new byte[65];
        buffer.get(publicKey);
        ECPoint senderPoint = EcKeyCodec.decodePoint(EcConstants.CURVE_TYPE, EcConstants.POINT_FORMAT, publicKey);
        byte[] encrypted = new byte[buffer.remaining()];
        buffer.get(encrypted);
        // Rejects a sender point that is not on the recipient's curve before it is used in key
        // agreement.
        EcCurveChecks.checkPointOnCurve(senderPoint, recipientPrivate.getParams().getCurve());
        ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(senderPoint, recipientPrivate.getParams());
        KeyFactory kf = (KeyFactory) CryptoProviders.KEY_FACTORY.engine.getInstance("EC");
        PublicKey ecPublicKey = kf.generatePublic(publicKeySpec);
        KeyAgreement ka = (KeyAgreement) CryptoProviders.KEY_AGREEMENT.engine.getInstance("ECDH");
        ka.init(recipientPrivate);
        byte[] sharedSecret;
        try {
            // An IllegalStateException from the agreement is rewrapped, so callers only see
            // GeneralSecurityException.
            ka.doPhase(ecPublicKey, true);
            sharedSecret = ka.generateSecret();
            EllipticCurve curve = recipientPrivate.getParams().getCurve();
            // Treats the secret as an unsigned big-endian value that must lie below the curve's
            // field modulus before it is passed to computeY.
            BigInteger secretValue = new BigInteger(1, sharedSecret);
            if (secretValue.signum() == -1 || secretValue.compareTo(EcCurveChecks.getModulus(curve)) >= 0) {
                throw new GeneralSecurityException("shared secret is out of range");
            }
            EcKeyCodec.computeY(secretValue, true, curve);
        } catch (IllegalStateException e) {
            throw new GeneralSecurityException(e);
        }
        // The info is KEY_INFO, then the recipient key, then the sender key. A different order
        // derives different keys.
        byte[][] infoParts = {EcConstants.KEY_INFO, rpk, publicKey};
        int infoLength = 0;
        for (int i = 0; i < 3; i++) {
            byte[] part = infoParts[i];
            // Checks before adding, so infoLength cannot wrap past Integer.MAX_VALUE.
            if (infoLength > Integer.MAX_VALUE - part.length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            infoLength += part.length;
        }
        byte[] info = new byte[infoLength];
        int position = 0;
        for (int i = 0; i < 3; i++) {
            byte[] part = infoParts[i];
            System.arraycopy(part, 0, info, position, part.length);
            position += part.length;
        }
        // First derives a 32-byte intermediate key from the ECDH secret and auth secret. That key
        // and the payload salt then give a 16-byte AES content key and a 12-byte GCM nonce.
        byte[] ikm = KeyDerivation.hkdf(sharedSecret, auth, info, 32);
        byte[] cek = KeyDerivation.hkdf(ikm, salt, EcConstants.CEK_INFO, 16);
        byte[] nonce = KeyDerivation.hkdf(ikm, salt, EcConstants.NONCE_INFO, 12);
        Cipher cipher = (Cipher) CryptoProviders.CIPHER.engine.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec gcmSpec = new GCMParameterSpec(128, nonce);
        SecretKeySpec key = new SecretKeySpec(cek, "AES");
        cipher.init(Cipher.DECRYPT_MODE, key, gcmSpec);
        // doFinal verifies the 128-bit tag and throws on a wrong key or altered data.
        byte[] decrypted = cipher.doFinal(encrypted);
        if (decrypted.length == 0) {
            throw new GeneralSecurityException("decryption failed");
        }
        // Strip zero padding; the last record ends with the delimiter 0x02
        int end = decrypted.length - 1;
        // For example, {h, i, 2, 0, 0} scans back from index 4 to 2, finds the delimiter and
        // returns {h, i}.
        while (end > 0 && decrypted[end] == 0) {
            end--;
        }
        if (decrypted[end] != 2) {
            throw new GeneralSecurityException("decryption failed");
        }
        return Arrays.copyOf(decrypted, end);
    }
}
