package unnamed;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;

import java.io.IOException;
import java.util.Iterator;

/** ContactStore's helpers: Kotlin's lazy, == and compare, and reading the identity's OpenPGP keys. */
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

    public static PGPSecretKeyRing readSecretKeyRing(byte[] keyring) throws IOException, PGPException {
        return new PGPSecretKeyRing(keyring, new BcKeyFingerprintCalculator());
    }

    public static PGPPublicKeyRing readPublicKeyRing(byte[] keyring) throws IOException {
        return new PGPPublicKeyRing(keyring, new BcKeyFingerprintCalculator());
    }

    /** The ring's first key that can sign, or null. */
    public static PGPSecretKey findSigningKey(PGPSecretKeyRing ring) {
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
        char[] chars = passphrase == null ? new char[0] : passphrase.toCharArray();
        return key.extractPrivateKey(new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(chars));
    }

    /** Decrypting a message for the identity is issue 5's job; until then it fails. */
    public static byte[] decryptMessage(byte[] data, byte[] keyring, String passphrase) throws PgpException {
        throw new PgpOperationException("Decryption is not available yet");
    }
}
