// Stands in for a UnifiedPush distributor app: it holds the binder of the app's push service,
// gives the app an endpoint, forwards what is sent to that endpoint, and reports a failed
// registration or an unregistration. encrypt is what a push sender does before sending.
package unnamed;

import android.os.IBinder;

import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PushDistributor {
    public final PushBinder binder;
    public final String endpoint;

    public PushDistributor(IBinder binder, String endpoint) {
        this.binder = (PushBinder) binder;
        this.endpoint = endpoint;
    }

    /** Each call returns once the app has handled the event. */
    public void register() throws Exception {
        binder.newEndpoint(endpoint).get();
    }

    public void deliver(byte[] body) throws Exception {
        binder.message(body).get();
    }

    public void fail(int reason) throws Exception {
        binder.registrationFailed(reason).get();
    }

    public void unregister() throws Exception {
        binder.unregistered().get();
    }

    /** Web Push aes128gcm (RFC 8291): one record to the base64url p256dh key and auth secret. */
    public static byte[] encrypt(String p256dh, String auth, byte[] plaintext) throws Exception {
        Base64.Decoder b64url = Base64.getUrlDecoder();
        byte[] receiver = b64url.decode(p256dh);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(EcConstants.CURVE_TYPE);
        KeyPair sender = generator.generateKeyPair();
        byte[] senderKey = EcKeyCodec.encodePoint(EcConstants.CURVE_TYPE, EcConstants.POINT_FORMAT, ((ECPublicKey) sender.getPublic()).getW());
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(sender.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(
                EcKeyCodec.decodePoint(EcConstants.CURVE_TYPE, EcConstants.POINT_FORMAT, receiver), EcConstants.CURVE_TYPE)), true);
        byte[] info = ByteBuffer.allocate(EcConstants.KEY_INFO.length + 130).put(EcConstants.KEY_INFO).put(receiver).put(senderKey).array();
        byte[] ikm = KeyDerivation.hkdf(agreement.generateSecret(), b64url.decode(auth), info, 32);
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KeyDerivation.hkdf(ikm, salt, EcConstants.CEK_INFO, 16), "AES"),
                new GCMParameterSpec(128, KeyDerivation.hkdf(ikm, salt, EcConstants.NONCE_INFO, 12)));
        byte[] record = cipher.doFinal(ByteBuffer.allocate(plaintext.length + 1).put(plaintext).put((byte) 2).array());
        return ByteBuffer.allocate(86 + record.length).put(salt).putInt(4096).put((byte) 65).put(senderKey).put(record).array();
    }
}
