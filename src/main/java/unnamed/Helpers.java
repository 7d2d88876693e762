/*
 * Thin wrappers for Kotlin runtime helpers plus the OpenPGP steps for incoming messages, built on
 * Bouncy Castle's lightweight API. decryptMessage reads the secret keyring, finds the recipient
 * entry it holds a key for, unlocks that key with the passphrase and returns the decrypted bytes.
 * verifyMessage parses such bytes as a one-pass-signed message and checks them against a sender's
 * armored public key, returning the plain body only on success.
 */
package unnamed;

import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;
import org.bouncycastle.util.io.Streams;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/** ContactStore's helpers: Kotlin's lazy, == and compare, and reading the identity's OpenPGP keys, opening and verifying messages. */
public final class Helpers {
    private Helpers() {
    }

    public static LazyValue lazy(kotlin.jvm.functions.Function0 initializer) {
        return new LazyValue(initializer);
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /**
     * Expects the binary keyring encoding; this constructor does no armor decoding, unlike the key
     * read in verifyMessage.
     */
    public static PGPSecretKeyRing readSecretKeyRing(byte[] keyring) throws IOException, PGPException {
        return new PGPSecretKeyRing(keyring, new BcKeyFingerprintCalculator());
    }

    public static PGPPublicKeyRing readPublicKeyRing(byte[] keyring) throws IOException {
        return new PGPPublicKeyRing(keyring, new BcKeyFingerprintCalculator());
    }

    /** The ring's first key that can sign, or null. */
    public static PGPSecretKey findSigningKey(PGPSecretKeyRing ring) {
        // Keys come in the ring's own order, so the primary key wins whenever it can sign.
        Iterator<PGPSecretKey> keys = ring.getSecretKeys();
        while (keys.hasNext()) {
            PGPSecretKey key = keys.next();
            if (key.isSigningKey()) {
                return key;
            }
        }
        return null;
    }

    /** The private key, unlocked with the passphrase (none for an unprotected key). */
    public static PGPPrivateKey extractPrivateKey(PGPSecretKey key, String passphrase) throws PGPException {
        // A null passphrase becomes an empty char array; a wrong passphrase makes
        // extractPrivateKey throw PGPException.
        char[] chars = passphrase == null ? new char[0] : passphrase.toCharArray();
        return key.extractPrivateKey(new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(chars));
    }

    /**
     * Opens a message encrypted to the identity: the signed message inside (one-pass signature,
     * literal data, signature), for verifyMessage. Fails when no key of the keyring opens it or
     * its integrity check fails.
     */
    public static byte[] decryptMessage(byte[] data, byte[] keyring, String passphrase) throws PgpException {
        try {
            PGPSecretKeyRing ring = readSecretKeyRing(keyring);
            // Only the first object is examined; anything other than an encrypted data list skips
            // the loop and ends in the not-for-this-identity error.
            Object first = new BcPGPObjectFactory(data).nextObject();
            if (first instanceof PGPEncryptedDataList) {
                for (PGPEncryptedData item : (PGPEncryptedDataList) first) {
                    // Entries addressed to keys not in the ring are skipped; the first one that
                    // matches is decrypted and returned, even if later entries also match.
                    PGPSecretKey key = item instanceof PGPPublicKeyEncryptedData ? ring.getSecretKey(((PGPPublicKeyEncryptedData) item).getKeyID()) : null;
                    if (key != null) {
                        PGPPublicKeyEncryptedData encrypted = (PGPPublicKeyEncryptedData) item;
                        // The whole decrypted stream is read into memory first; Bouncy Castle can
                        // check integrity only once the stream has been read to its end.
                        byte[] signed = Streams.readAll(encrypted.getDataStream(new BcPublicKeyDataDecryptorFactory(extractPrivateKey(key, passphrase))));
                        // Data without integrity protection is returned unchecked.
                        if (encrypted.isIntegrityProtected() && !encrypted.verify()) {
                            throw new PgpOperationException("Message integrity check failed");
                        }
                        return signed;
                    }
                }
            }
        } catch (PgpException e) {
            // Failures already of type PgpException pass through unchanged; any other, such as bad
            // keyring bytes or a wrong passphrase, becomes a PgpOperationException carrying the
            // cause's message.
            throw e;
        } catch (Exception e) {
            throw new PgpOperationException("Decryption failed: " + e.getMessage());
        }
        // Reached when the first object is not an encrypted list or no entry matches a key in the
        // ring.
        throw new PgpOperationException("Message is not for this identity");
    }

    /** The literal data of a signed message when its signature is by the armored key, else null. */
    public static byte[] verifyMessage(byte[] signed, String armoredKey) {
        try {
            BcPGPObjectFactory factory = new BcPGPObjectFactory(signed);
            // Expects exactly one-pass signature list, literal data, signature list, and uses only
            // the first one-pass signature; any other layout throws and ends in null.
            PGPOnePassSignature onePass = ((PGPOnePassSignatureList) factory.nextObject()).get(0);
            // getDecoderStream accepts armored or binary key data; the key is looked up by the
            // signer's key id from the one-pass packet.
            PGPPublicKey key = new PGPPublicKeyRing(PGPUtil.getDecoderStream(new ByteArrayInputStream(armoredKey.getBytes(StandardCharsets.UTF_8))),
                    new BcKeyFingerprintCalculator()).getPublicKey(onePass.getKeyID());
            // Signed by a key not in the given ring: treated as unverified.
            if (key == null) {
                return null;
            }
            onePass.init(new BcPGPContentVerifierBuilderProvider(), key);
            byte[] data = Streams.readAll(((PGPLiteralData) factory.nextObject()).getInputStream());
            // The whole literal body is fed to the verifier before the trailing signature is
            // checked.
            onePass.update(data);
            return onePass.verify(((PGPSignatureList) factory.nextObject()).get(0)) ? data : null;
        } catch (Exception e) {
            // Parse errors and failed checks both give null, so callers cannot tell a malformed
            // message from a bad signature.
            return null;
        }
    }
}
