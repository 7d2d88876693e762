/*
 * Checks an encoded OpenPGP secret key ring with Bouncy Castle before import. unlock parses the
 * ring, checks the primary key's algorithm, takes the first subkey that isCurve25519 accepts, and
 * tries to decrypt both keys with one passphrase decryptor. It returns nothing: success means no
 * exception. Each failing check raises its own exception type, so callers can tell a wrong key
 * shape from a wrong passphrase.
 */
package unnamed;

import java.util.Iterator;

import org.bouncycastle.bcpg.ECPublicBCPGKey;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.operator.PBESecretKeyDecryptor;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;

/** Checks a secret key for import. */
public final class KeyChecks {
    private KeyChecks() {
    }

    /**
     * Checks an encoded secret key ring: an Ed25519 primary key, a Curve25519 encryption subkey,
     * and both unlocked by the passphrase (null is the empty one).
     */
    public static void unlock(String passphrase, byte[] secretKey) throws PassphraseException, MissingSubkeyException, UnsupportedKeyException, java.io.IOException, PGPException {
        // A malformed ring fails here with IOException or PGPException, before any check runs.
        PGPSecretKeyRing ring = new PGPSecretKeyRing(secretKey, new BcKeyFingerprintCalculator());
        PGPSecretKey primary = ring.getSecretKey();
        int algorithm = primary.getPublicKey().getAlgorithm();
        // Both the legacy EdDSA tag and the newer Ed25519 tag pass. Any other algorithm, such as
        // RSA, is rejected.
        if (algorithm != PublicKeyAlgorithmTags.EDDSA_LEGACY && algorithm != PublicKeyAlgorithmTags.Ed25519) {
            throw new UnsupportedKeyException("The primary key is not an Ed25519 key.");
        }
        PGPSecretKey encryption = null;
        // The scan skips the primary key and stops at the first match, so later Curve25519 subkeys
        // are never decrypted.
        for (Iterator<PGPSecretKey> keys = ring.getSecretKeys(); keys.hasNext(); ) {
            PGPSecretKey key = keys.next();
            if (!key.isMasterKey() && isCurve25519(key.getPublicKey())) {
                encryption = key;
                break;
            }
        }
        if (encryption == null) {
            throw new MissingSubkeyException("The key has no Curve25519 encryption subkey.");
        }
        String pass = passphrase != null ? passphrase : "";
        // One decryptor serves both keys, so the primary key and the subkey must share one
        // passphrase. Only a decryption PGPException becomes PassphraseException.
        try {
            PBESecretKeyDecryptor decryptor = new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(pass.toCharArray());
            primary.extractPrivateKey(decryptor);
            encryption.extractPrivateKey(decryptor);
        } catch (PGPException e) {
            throw new PassphraseException("The passphrase does not unlock the secret key.");
        }
    }

    /** An ECDH key on Curve25519, or an X25519 key. */
    private static boolean isCurve25519(PGPPublicKey key) {
        // X25519 keys need no curve check. ECDH keys are judged by their curve OID, and every
        // other algorithm is rejected.
        if (key.getAlgorithm() == PublicKeyAlgorithmTags.X25519) {
            return true;
        }
        if (key.getAlgorithm() != PublicKeyAlgorithmTags.ECDH) {
            return false;
        }
        // The legacy Curve25519 OID, or the X25519 one.
        String curve = ((ECPublicBCPGKey) key.getPublicKeyPacket().getKey()).getCurveOID().getId();
        // The OID is compared in its dotted string form.
        return curve.equals("1.3.6.1.4.1.3029.1.5.1") || curve.equals("1.3.101.110");
    }
}
