/*
 * Puts three JCA lookups behind one interface. Each shared constant owns an Engine of a fixed
 * kind, and getInstance on that engine returns a Cipher, KeyAgreement or KeyFactory for the
 * algorithm name, so callers pick the engine type by which constant they use.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;

/** Factories for the JCA engines the Web Push decryption uses, from the default providers. */
public final class CryptoProviders {
    public static final CryptoProviders CIPHER = new CryptoProviders(0);
    public static final CryptoProviders KEY_AGREEMENT = new CryptoProviders(1);
    public static final CryptoProviders KEY_FACTORY = new CryptoProviders(2);

    public final Engine engine;

    private CryptoProviders(int kind) {
        this.engine = new Engine(kind);
    }

    /** Makes one engine of its kind: 0 Cipher, 1 KeyAgreement, 2 KeyFactory. */
    public static final class Engine {
        public final int kind;

        Engine(int kind) {
            this.kind = kind;
        }

        public Object getInstance(String algorithm) throws GeneralSecurityException {
            switch (kind) {
                case 0:
                    return Cipher.getInstance(algorithm);
                case 1:
                    return KeyAgreement.getInstance(algorithm);
                // Any kind other than 0 or 1 yields a KeyFactory. An algorithm that no provider
                // offers throws a GeneralSecurityException such as NoSuchAlgorithmException.
                default:
                    return KeyFactory.getInstance(algorithm);
            }
        }
    }
}
