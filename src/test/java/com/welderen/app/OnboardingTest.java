/*
 * Drives the onboarding pages through the Screen helper, which clicks by visible text, types into
 * labelled fields and waits for text to appear. Tests cover creating an identity and skipping
 * onboarding on the next start, choosing a language, importing an armored key, restoring a JSON
 * backup, and the scan screen fed by QrCamera. Three "Next" clicks from the first page reach the
 * identity page, which toIdentityPage reuses. Keys for import and restore are built fresh in each
 * run with BouncyCastle, locked with a passphrase the test chooses.
 */
package com.welderen.app;

import android.content.Context;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyPacket;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.bcpg.sig.KeyFlags;
import org.bouncycastle.crypto.generators.Ed25519KeyPairGenerator;
import org.bouncycastle.crypto.generators.X25519KeyPairGenerator;
import org.bouncycastle.crypto.params.Ed25519KeyGenerationParameters;
import org.bouncycastle.crypto.params.X25519KeyGenerationParameters;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Date;

import unnamed.Identity;
import unnamed.QrCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public final class OnboardingTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own Screen.
     */
    private final Screen screen = new Screen();

    private void toIdentityPage() {
        screen.start().click("Next").click("Next").click("Next");
    }

    @Test
    public void createIdentityFinishOnboardingAndSkipItOnTheNextStart() throws Exception {
        toIdentityPage();
        // The identity page's Next stays disabled until an identity exists.
        assertFalse(screen.node("Next").clickable().enabled);
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        Identity identity = (Identity) screen.activity().app.identity.getValue();
        // The page shows the first 32 hex digits of the fingerprint in four groups of eight, e.g.
        // "ABCDEF01 23456789 …", built here from the uppercased value.
        String hex = identity.fingerprint.value.toUpperCase();
        assertTrue(screen.shows(hex.substring(0, 8) + " " + hex.substring(8, 16) + " " + hex.substring(16, 24) + " " + hex.substring(24, 32)));
        // Three more pages and "Get started" end onboarding on the main screen, which shows the
        // app name and no "Next".
        screen.click("Next").click("Next").click("Next").click("Get started");
        assertTrue(screen.shows("WeldeRen"));
        assertFalse(screen.shows("Next"));

        // After a restart onboarding is skipped and the same identity is loaded again.
        screen.restart();
        assertFalse(screen.shows("Next"));
        assertEquals(identity.fingerprint.value, ((Identity) screen.activity().app.identity.getValue()).fingerprint.value);
    }

    @Test
    public void pickingALanguageStoresAndAppliesIt() {
        // Choosing Deutsch stores "de" under cp.lang and also applies it to the application's
        // resource configuration.
        screen.start().click("Next").click("Next").click("Deutsch");
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("de", context.getSharedPreferences("cp.prefs", 0).getString("cp.lang", null));
        assertEquals("de", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void importNeedsTheRightPassphrase() throws Exception {
        toIdentityPage();
        // The key is locked with "right", so importing with "wrong" has to fail.
        screen.click("Import key").type("Secret key", protectedKey("right")).type("Passphrase", "wrong").click("Import");
        // A fixed wait, then idle() to run posted UI work, gives the failed import time to report
        // its error.
        Thread.sleep(500);
        screen.idle();
        assertNull(screen.activity().app.identity.getValue());
        // The texts are passed as the assertion message, so a failure shows what the screen held.
        assertTrue(screen.texts().toString(), screen.texts().stream().anyMatch(t -> t.toLowerCase().contains("passphrase")));

        screen.type("Passphrase", "right").click("Import").waitFor("Your identity is ready");
        assertNotNull(screen.activity().app.identity.getValue());
    }

    @Test
    public void restoreABackupThenViewTheIdentity() throws Exception {
        // Backup JSON: v 1, fpr as the uppercase hex fingerprint, pub as Base64 of the public key
        // packet, sec as Base64 of the whole secret key ring.
        PGPSecretKeyRing ring = protectedRing("correct horse");
        String fingerprint = Hex.toHexString(ring.getPublicKey().getFingerprint()).toUpperCase();
        String backup = new JSONObject().put("v", 1).put("fpr", fingerprint)
                .put("pub", Base64.getEncoder().encodeToString(ring.getPublicKey().getEncoded()))
                .put("sec", Base64.getEncoder().encodeToString(ring.getEncoded())).toString();
        toIdentityPage();
        screen.click("Restore backup").type("Backup", backup).type("Passphrase", "wrong").click("Restore");
        Thread.sleep(500);
        // The wrong passphrase must leave no identity behind.
        assertNull(screen.activity().app.identity.getValue());
        screen.type("Passphrase", "correct horse").click("Restore").waitFor("Your identity is ready");
        // Both sides are uppercased, so the check doesn't depend on how the app stores the
        // fingerprint's case.
        assertEquals(fingerprint, ((Identity) screen.activity().app.identity.getValue()).fingerprint.value.toUpperCase());

        // After a restore, "Back up now" opens the identity view, and "Done" returns to the backup
        // page.
        screen.click("Next").click("Back up now");
        assertTrue(screen.shows("Your identity"));
        screen.click("Done");
        assertTrue(screen.shows("Back up your key"));
    }

    @Test
    public void scanReadsTheCameraAndTheConnectPageOpensTheScanScreen() throws Exception {
        toIdentityPage();
        // With no code set on QrCamera, a scan finds nothing and shows the hint; Back returns to
        // the identity page.
        screen.click("Scan a code").click("Scan");
        assertTrue(screen.shows("No code in view. Hold the code in front of the camera."));
        screen.activity().onBackPressed();
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Scan a contact's code");
        // This becomes the code the next scan reads; it isn't an invite, so pairing refuses it.
        QrCamera.show("bob-code-5678");
        // A code that isn't an invite is refused as pairing refuses it
        screen.click("Scan").waitFor("That doesn't look like a valid invite.");
    }

    /** An Ed25519 key with a Curve25519 subkey, locked with the passphrase, armored. */
    private static String protectedKey(String passphrase) throws Exception {
        PGPSecretKeyRing ring = protectedRing(passphrase);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The armored stream writes its closing trailer on close, so the bytes are read only after
        // the try block ends.
        try (ArmoredOutputStream out = new ArmoredOutputStream(bytes)) {
            ring.encode(out);
        }
        return bytes.toString(StandardCharsets.UTF_8.name());
    }

    /**
     * Primary key: Ed25519 (EDDSA_LEGACY, v4) that may certify and sign, user id "Bob",
     * self-signed with SHA-512. Subkey: X25519 for ECDH with encryption flags. Both secret keys
     * are encrypted with AES-256 from the passphrase, and the SHA-1 calculator is the one
     * PGPKeyRingGenerator uses for the secret key checksum.
     */
    private static PGPSecretKeyRing protectedRing(String passphrase) throws Exception {
        SecureRandom random = new SecureRandom();
        Date now = new Date();
        Ed25519KeyPairGenerator sign = new Ed25519KeyPairGenerator();
        sign.init(new Ed25519KeyGenerationParameters(random));
        X25519KeyPairGenerator encrypt = new X25519KeyPairGenerator();
        encrypt.init(new X25519KeyGenerationParameters(random));
        PGPSignatureSubpacketGenerator flags = new PGPSignatureSubpacketGenerator();
        flags.setKeyFlags(false, KeyFlags.CERTIFY_OTHER | KeyFlags.SIGN_DATA);
        PGPSignatureSubpacketGenerator subFlags = new PGPSignatureSubpacketGenerator();
        subFlags.setKeyFlags(false, KeyFlags.ENCRYPT_COMMS | KeyFlags.ENCRYPT_STORAGE);
        PGPKeyRingGenerator generator = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION,
                new BcPGPKeyPair(PublicKeyPacket.VERSION_4, PublicKeyAlgorithmTags.EDDSA_LEGACY, sign.generateKeyPair(), now), "Bob",
                new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1), flags.generate(), null,
                new BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.EDDSA_LEGACY, HashAlgorithmTags.SHA512),
                new BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256).build(passphrase.toCharArray()));
        generator.addSubKey(new BcPGPKeyPair(PublicKeyPacket.VERSION_4, PublicKeyAlgorithmTags.ECDH, encrypt.generateKeyPair(), now), subFlags.generate(), null);
        return generator.generateSecretKeyRing();
    }
}
