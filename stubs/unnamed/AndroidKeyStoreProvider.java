// Stands in for the Android Keystore's JCA provider "AndroidKeyStore", which Robolectric lacks.
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A KeyStore and an AES KeyGenerator under the provider name "AndroidKeyStore". Generating a key
 * with a KeyGenParameterSpec stores a random AES key under the spec's alias; the key store returns
 * it by alias. Keys live in memory for the life of the process. The keys are plain AES keys, so the
 * default providers' AES/GCM cipher uses them, choosing a random IV on encryption as the Keystore
 * does. The host installs it before the app starts: AndroidKeyStoreProvider.install().
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";
    static final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the Android Keystore");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AesGenerator();
            }
        });
    }

    /** Registers the provider once per process. */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    static final class Entry {
        final SecretKey key;
        final Date created = new Date();

        Entry(SecretKey key) {
            this.key = key;
        }
    }

    /** The key store: secret-key entries by alias, no certificates. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry entry = entries.get(alias);
            return entry == null ? null : entry.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = entries.get(alias);
            return entry == null ? null : entry.created;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("only secret keys are supported");
            }
            entries.put(alias, new Entry((SecretKey) key));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("encoded key entries are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            List<String> aliases = new java.util.ArrayList<>(entries.keySet());
            return Collections.enumeration(aliases);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the Android Keystore can't be exported");
        }

        /**
         * Both loads ignore their arguments in this stub, while the Android Keystore throws
         * IllegalArgumentException for a non-null stream or password.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(KeyStore.LoadStoreParameter param) {
        }
    }

    /** AES key generation from a KeyGenParameterSpec; the new key is stored under its alias. */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required");
            }
            KeyGenParameterSpec keySpec = (KeyGenParameterSpec) params;
            int size = keySpec.getKeySize();
            if (size != -1 && size != 128 && size != 192 && size != 256) {
                throw new InvalidAlgorithmParameterException("unsupported AES key size: " + size);
            }
            // Only the alias and the key size are used; the purposes, block modes, paddings and
            // user-authentication settings, which the Android Keystore enforces on every use of
            // the key, are ignored.
            this.spec = keySpec;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("not initialized");
            }
            // The Keystore's default AES key size is 128 bits.
            int size = spec.getKeySize() == -1 ? 128 : spec.getKeySize();
            byte[] bytes = new byte[size / 8];
            random.nextBytes(bytes);
            // A plain SecretKeySpec gives its bytes from getEncoded, while Keystore keys give null
            // there. A cipher also accepts a caller-chosen GCM IV with this key, while the
            // Keystore refuses one unless randomized encryption was turned off in the spec.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            entries.put(spec.getKeystoreAlias(), new Entry(key));
            return key;
        }
    }
}
