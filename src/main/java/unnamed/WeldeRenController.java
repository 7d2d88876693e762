/*
 * Ties the app's shared state together: preferences, the identity vault, contacts, the active
 * message store and the transports (LAN discovery, the Nostr relay pool, WAN direct, the app's
 * relay and UnifiedPush). The constructor points every incoming path (LAN sessions, the relay pool
 * listener, the WAN inbox) at receiveLive, which gives invites to pairing and everything else to
 * the store that messageStore keeps bound to the active identity. New, imported and restored keys
 * end in saveIdentity, which seals the key, fills keyHolder, sets identity and loads that
 * identity's contacts; submit switches between stored identities. Outgoing envelopes go through
 * deliver. The static visible flag and DefaultEnvelopeHandler.store are shared with the background
 * check, which calls refreshInbox.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyPacket;
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.bouncycastle.bcpg.sig.Features;
import org.bouncycastle.bcpg.sig.KeyFlags;
import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.generators.Ed25519KeyPairGenerator;
import org.bouncycastle.crypto.generators.X25519KeyPairGenerator;
import org.bouncycastle.crypto.params.Ed25519KeyGenerationParameters;
import org.bouncycastle.crypto.params.X25519KeyGenerationParameters;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyConverter;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONException;
import org.json.JSONObject;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's controller, made once per activity start: prefs, the foreground timer, the push
 * endpoint, the active account session, the LAN discovery, the identity vault with the active
 * identity, and the states the settings screens show.
 */
public class WeldeRenController {
    public final Context context;
    /**
     * Private preferences file cp.prefs: onboarding, display names (cp.name.<fingerprint>),
     * transport switches, app lock and the last check time.
     */
    public final SharedPreferences prefs;
    public final Timer timer = new Timer();
    public final Push push;
    /**
     * Holds a Session or null; refresh resumes whatever is set here.
     */
    public final MutableStateFlow activeSession = StateFlowKt.MutableStateFlow(null);
    /** The active identity (an Identity), null until one is created, imported or restored. */
    public final MutableStateFlow identity = StateFlowKt.MutableStateFlow(null);
    /**
     * Its resolver and session callbacks are set in the constructor, so LAN keys and incoming LAN
     * envelopes always follow the current identity.
     */
    public final LanDiscovery discovery;
    /** Whether the app is in the foreground, for every controller of the process (the background check's too). */
    public static volatile boolean visible;
    public Job inviteCollector;
    /** The sealed identity records (prefs cp.identity). */
    public final UnifiedPushStore identities;
    /** The Nostr relay client the relay editor restarts. */
    public final RelayClient relayClient = new RelayClient();
    /** The active account's display name, which the edit-profile dialog starts from; null when it has none. */
    public final MutableStateFlow displayName;
    /** Unread counts by account fingerprint. */
    public final MutableStateFlow unreadCounts = StateFlowKt.MutableStateFlow(new java.util.HashMap());
    /** WAN direct status: 0 off. */
    public final MutableStateFlow wanDirectState = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
    /** WAN direct (UDP hole punching), started once cp.wanDirect is on; cp.stunServer names its STUN server. */
    public final WanTransport wan = new WanTransport();
    /**
     * Reads cp.appLock through this controller's prefs, so it sees what setAppLock writes.
     */
    public final AppLock appLock = new AppLock();
    /** Whether onboarding was finished (cp.onboarded); the main screen shows once it is true. */
    public final MutableStateFlow onboarded;
    /** The sealed passphrases of protected keys (prefs cp.vault). */
    public final UnifiedPushStore vault;
    /** The contacts and the contact requests waiting for an answer. */
    public final Contacts contacts;
    /** The passphrase of a passphrase-protected identity once entered in this session, else null. */
    public final ValueHolder keyHolder = new ValueHolder();
    /** The active identity's messages (a MessageStore), null while no identity is active. */
    public final MutableStateFlow messages = StateFlowKt.MutableStateFlow(null);
    /** Pairing: our invite, entering another's, and the invites that come to our mailbox. */
    public final ContactController pairing = new ContactController(this);

    /**
     * Order matters: contacts exists before any store callback can read its list, submit restores
     * the selected identity before relayClient.listen so listen gets its fingerprint, and the
     * Nostr pool starts last, once every receive hook is in place.
     */
    public WeldeRenController(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("cp.prefs", Context.MODE_PRIVATE);
        this.push = new Push(context);
        FileHelper.init(context);
        this.discovery = new LanDiscovery(context);
        this.identities = new UnifiedPushStore(context, 2);
        this.displayName = StateFlowKt.MutableStateFlow(null);
        // Read once here; resetOnboarding changes only the stored value, so this state shows it at
        // the next construction.
        this.onboarded = StateFlowKt.MutableStateFlow(Boolean.valueOf(prefs.getBoolean("cp.onboarded", false)));
        this.vault = new UnifiedPushStore(context, 3);
        this.contacts = new Contacts(context.getApplicationContext().getFilesDir());
        // A message from someone not yet a contact waits in the inbox; once accepted it opens.
        contacts.accepted = () -> {
            MessageStore store = (MessageStore) messages.getValue();
            if (store != null) {
                store.refresh();
            }
        };
        // lanKeys is called on each resolve, so a contact added or an identity switched shows up
        // without restarting discovery.
        discovery.resolver = this::lanKeys;
        relayClient.context = context;
        // Envelopes arriving live over LAN and the Nostr relays go to the active message store.
        discovery.session = envelope -> receiveLive(envelope, true);
        // WAN signalling goes to the peer's mailbox on our relay; whole WAN messages go to the message store.
        wan.relay = (envelope, to) -> { relayClient.publishLocal(envelope, new Fingerprint(to), 0L, false); return null; };
        wan.inbox = (from, message) -> { receiveLive(message, false); return null; };
        // Mailbox events (invites, a sent identity) go to a mailbox on our relay.
        EventPublisher.sender = (address, bytes) -> {
            try {
                relayClient.publishToUrl(RelaySettings.getRelayBaseUrl(context) + "/inbox/" + address, bytes, 0L, true);
                return true;
            } catch (Exception e) {
                return false;
            }
        };
        // Every payload of a batch goes through receiveLive as not-via-LAN, the same way as relay
        // mail.
        relayClient.pool.setListener(new Listener() {
            @Override
            public void onMessagesReceived(List messages) {
                for (Object message : messages) {
                    receiveLive(((WireMessage) message).payload, false);
                }
            }
        });
        // The vault remembers the last active identity; if it fails to unseal, submit logs it and
        // identity stays null.
        String selected = identities.prefs.getString("selected", null);
        if (selected != null) {
            submit(selected);
        }
        Identity own = (Identity) identity.getValue();
        // With no identity, listen gets null.
        relayClient.listen(own == null ? null : own.fingerprint);
        startNostr();
    }

    /**
     * Marks the app visible, starts LAN and WAN direct where they are on, and refreshes the active
     * session's inbox; the background check is scheduled while push is off or has no endpoint.
     */
    public void refresh() {
        // messageStore runs before visible is set, so it binds the store to the current identity
        // first; the single refresh below runs in either case.
        MessageStore store = messageStore();
        visible = true;
        // Called on every return to the foreground; the helper decides from the push state whether
        // a check is kept.
        UnifiedPushHelper.scheduleBackgroundCheck(context);
        if (store != null) {
            store.refresh();
        }
        Session session = (Session) activeSession.getValue();
        if (session != null) {
            session.resume();
        }
        discovery.start();
        startWan();
    }

    /**
     * Fetches the envelopes waiting in our mailbox on our relay (blocks): WAN signalling goes to WAN
     * direct, an invite to the contact requests, the rest into the store's inbox, which the
     * refresh opens in the order they came.
     */
    private void fetchMailbox(MessageStore store) {
        // Each polled envelope is offered first to WAN direct, then to pairing; each returns true
        // when it takes it, and only the rest is stored.
        relayClient.poll(store.localAddress, envelope -> {
            if (!wan.receive(envelope) && !pairing.take(envelope)) {
                try {
                    store.store.add(envelope);
                } catch (IOException e) {
                    // An envelope that can't be written is dropped after logging, so one bad write
                    // doesn't stop the rest of the poll.
                    Log.w("WeldeRen", "envelope not kept", e);
                }
            }
            // The callback result is not used.
            return null;
        });
    }

    /**
     * The LAN keys: each contact's lower-case fingerprint to the SHA-256 of the X25519 secret our
     * encryption subkey shares with the contact's. A locked identity or an unreadable contact key
     * leaves the contact out.
     */
    public Map<String, byte[]> lanKeys() {
        Map<String, byte[]> keys = new HashMap<>();
        Identity own = (Identity) identity.getValue();
        if (own == null) {
            return keys;
        }
        // The agreement is keyed once with our private encryption key, then reused for every
        // contact below.
        BcPGPKeyConverter converter = new BcPGPKeyConverter();
        X25519Agreement agreement = new X25519Agreement();
        try {
            // When our ring has several encryption keys, the last one read keys the agreement;
            // keyHolder supplies the passphrase of a protected key, and a wrong or missing one
            // ends here with an empty map.
            for (PGPSecretKey key : Helpers.readSecretKeyRing(own.secretKey)) {
                if (key.getPublicKey().isEncryptionKey()) {
                    agreement.init(converter.getPrivateKey(Helpers.extractPrivateKey(key, (String) keyHolder.value)));
                }
            }
        } catch (Exception e) {
            // The map is still empty here, so a locked identity gives no LAN keys at all.
            return keys;
        }
        for (Object item : (List) contacts.list.getValue()) {
            ContactEntry contact = (ContactEntry) item;
            try {
                PGPPublicKeyRing ring = new PGPPublicKeyRing(PGPUtil.getDecoderStream(new ByteArrayInputStream(
                        contact.publicKey.armored.getBytes(StandardCharsets.UTF_8))), new BcKeyFingerprintCalculator());
                for (PGPPublicKey key : ring) {
                    if (key.isEncryptionKey()) {
                        // X25519 gives a 32-byte shared secret; hashing it with SHA-256 gives the
                        // 32-byte key stored per contact.
                        byte[] secret = new byte[agreement.getAgreementSize()];
                        agreement.calculateAgreement(converter.getPublicKey(key), secret, 0);
                        // Lower-casing makes the key match a fingerprint looked up in either case;
                        // a contact with two encryption keys keeps the last one.
                        keys.put(contact.fingerprint.value.toLowerCase(Locale.ROOT), MessageDigest.getInstance("SHA-256").digest(secret));
                    }
                }
            } catch (Exception e) {
                // A contact whose key doesn't parse or agree is skipped, and the others still get
                // keys.
                Log.w("WeldeRen", "no LAN key for a contact", e);
            }
        }
        return keys;
    }

    /**
     * The active identity's message store, the one its account has open in this process (an
     * earlier activity's or the background check's) or made with what it kept, taken over by this
     * controller when the identity changed; its stored envelopes are the SMS inbox
     * (files/sms/inbox) and the mail fetched from our relay.
     */
    public MessageStore messageStore() {
        Identity record = (Identity) identity.getValue();
        MessageStore store = (MessageStore) messages.getValue();
        // A new store is needed only when there is an identity and the current store is missing or
        // belongs to another identity; otherwise the current one is kept and published again
        // below.
        if (record != null && (store == null || store.identity != record)) {
            // open may return a store this process already has for the account, so made can be one
            // the background check or an earlier activity made.
            MessageStore made = MessageStore.open(record, inboxDir(), () -> (List) contacts.list.getValue(), keyHolder);
            // The store left (another identity's) refreshes no more.
            MessageStore left = store != null ? store : DefaultEnvelopeHandler.store;
            if (left != null && left != made) {
                // Stopping it keeps two stores from refreshing the same inbox; a store that open
                // handed back again is not stopped.
                left.stop();
            }
            // Callbacks are set only on a store that changes, pointing it at this controller's
            // contacts, passphrase, delivery and mailbox fetch.
            if (made != store) {
                made.contactSource = () -> (List) contacts.list.getValue();
                made.keyHolder = keyHolder;
                made.delivery = this::deliver;
                made.fetch = () -> fetchMailbox(made);
                made.ownName = (String) displayName.getValue();
                // A store stopped before (its account was left) refreshes again.
                if (made.refreshInterval <= 0) {
                    made.refreshInterval = MessageStore.REFRESH_INTERVAL;
                }
                // The relay client switches to the new identity's mailbox along with the store.
                relayClient.listen(record.fingerprint);
                // In a running app the store keeps its refresh cycle.
                if (visible) {
                    // In the background the check drives refreshes itself, so the cycle starts
                    // only while the app is visible.
                    made.runRefreshCycle(made);
                }
            }
            store = made;
        }
        // Written on every call, so the UI state and the background check's shared store always
        // agree, and both are cleared when no identity is active.
        messages.setValue(record == null ? null : store);
        DefaultEnvelopeHandler.store = record == null ? null : store;
        return record == null ? null : store;
    }

    /**
     * Hands an envelope that arrived live to the active message store; none is taken without an
     * identity. An invite goes to the contact requests instead. viaLan: it came over the LAN link.
     */
    private void receiveLive(byte[] envelope, boolean viaLan) {
        MessageStore store = messageStore();
        // Without a store not even invites are taken: with no identity the envelope is dropped.
        if (store != null && !pairing.take(envelope)) {
            store.receive(envelope, viaLan);
        }
    }

    /** Where the stored envelopes wait: the SMS inbox, files/sms/inbox. */
    private File inboxDir() {
        return new File(new File(context.getFilesDir(), "sms"), "inbox");
    }

    /** The selected identity's fingerprint, or null when there is none. */
    public String getActiveFingerprint() {
        return identities.prefs.getString("selected", null);
    }

    /** One entry per stored identity, in the order they were added. */
    public List accountEntries() {
        // Names come from cp.name.<fingerprint>; an identity without a name gets a null name.
        List entries = new ArrayList();
        for (Object id : identities.listIds()) {
            String fingerprint = (String) id;
            entries.add(new Profile(new Fingerprint(fingerprint), prefs.getString("cp.name." + fingerprint, null)));
        }
        return entries;
    }

    /**
     * Makes the identity with this fingerprint the active one: it is selected in the vault and
     * unsealed into identity. A record that doesn't unseal leaves identity as it was.
     */
    public void submit(String fingerprint) {
        try {
            Identity record = identities.loadIdentity(fingerprint);
            if (record != null) {
                // The account left keeps its count of unread messages (the accounts list's dots).
                Map unread = new java.util.HashMap((Map) unreadCounts.getValue());
                MessageStore left = (MessageStore) messages.getValue();
                if (left != null) {
                    int count = 0;
                    // Counts incoming messages not yet read in every thread of the store being
                    // left; e.g. two threads with 3 and 1 unread incoming messages give 4 under
                    // that account's address.
                    for (Object thread : ((Map) left.threads.getValue()).values()) {
                        for (Object item : ((ThreadRecord) thread).messages) {
                            count += ((ChatMessage) item).direction == MessageDirection.INCOMING && !((ChatMessage) item).read ? 1 : 0;
                        }
                    }
                    unread.put(left.localAddress.value, count);
                }
                // The account being opened shows its own threads, so its saved count is dropped.
                unread.remove(fingerprint);
                unreadCounts.setValue(unread);
                identities.prefs.edit().putString("selected", fingerprint).apply();
                displayName.setValue(prefs.getString("cp.name." + fingerprint, null));
                // keyHolder is filled before identity changes, so anything reacting to the new
                // identity already finds its passphrase.
                unlock(record);
                // The message store is not switched here; the next messageStore call sees the new
                // identity and swaps it.
                identity.setValue(record);
                contacts.load(fingerprint);
            }
        } catch (Exception e) {
            // Any failure (unseal, prefs, unread count) leaves the active identity as it was.
            Log.w("WeldeRen", "identity unseal failed", e);
        }
    }

    /** A protected key opens with the passphrase sealed in the vault for it (keyHolder); none for an open key. */
    private void unlock(Identity record) {
        // An open key clears keyHolder, so a passphrase from the identity left is never used for
        // it.
        keyHolder.value = record.isProtected ? vault.loadPassphrase(record.fingerprint.value) : null;
    }

    /**
     * Seals the identity into the vault, names it, and makes it the active one. Throws when it
     * can't be sealed; then nothing changes.
     */
    public void saveIdentity(Identity record, String name) throws Exception {
        // Sealing runs first and is the only step that throws, so a failure changes neither the
        // name nor the active identity.
        identities.saveIdentity(record);
        // A null or empty name keeps any name already stored for this fingerprint.
        if (name != null && name.length() > 0) {
            prefs.edit().putString("cp.name." + record.fingerprint.value, name).apply();
        }
        displayName.setValue(prefs.getString("cp.name." + record.fingerprint.value, null));
        unlock(record);
        identity.setValue(record);
        contacts.load(record.fingerprint.value);
    }

    /**
     * Makes a new OpenPGP key for this device: an Ed25519 signing key with a Curve25519
     * encryption subkey, the name as its user id and no passphrase. It is sealed into the vault
     * under the name and becomes the active identity.
     */
    public void createIdentity(String name) throws Exception {
        // The user id falls back to a fixed text when the name is blank, while the stored display
        // name below stays empty then.
        String userId = name != null && name.trim().length() > 0 ? name.trim() : "WeldeRen user";
        SecureRandom random = new SecureRandom();
        Date now = new Date();
        Ed25519KeyPairGenerator signGenerator = new Ed25519KeyPairGenerator();
        signGenerator.init(new Ed25519KeyGenerationParameters(random));
        // Both keys share one creation time, which is part of their fingerprints.
        PGPKeyPair signKey = new BcPGPKeyPair(PublicKeyPacket.VERSION_4, PublicKeyAlgorithmTags.EDDSA_LEGACY, signGenerator.generateKeyPair(), now);
        X25519KeyPairGenerator encryptGenerator = new X25519KeyPairGenerator();
        encryptGenerator.init(new X25519KeyGenerationParameters(random));
        PGPKeyPair encryptKey = new BcPGPKeyPair(PublicKeyPacket.VERSION_4, PublicKeyAlgorithmTags.ECDH, encryptGenerator.generateKeyPair(), now);

        PGPSignatureSubpacketGenerator primary = new PGPSignatureSubpacketGenerator();
        // The primary key certifies and signs; the subkey flags below make only the subkey an
        // encryption key, which lanKeys and the import check look for.
        primary.setKeyFlags(false, KeyFlags.CERTIFY_OTHER | KeyFlags.SIGN_DATA);
        primary.setPreferredSymmetricAlgorithms(false, new int[]{SymmetricKeyAlgorithmTags.AES_256, SymmetricKeyAlgorithmTags.AES_128});
        primary.setPreferredHashAlgorithms(false, new int[]{HashAlgorithmTags.SHA512, HashAlgorithmTags.SHA256});
        primary.setFeature(false, Features.FEATURE_MODIFICATION_DETECTION);
        PGPSignatureSubpacketGenerator subkey = new PGPSignatureSubpacketGenerator();
        subkey.setKeyFlags(false, KeyFlags.ENCRYPT_COMMS | KeyFlags.ENCRYPT_STORAGE);

        // The null key encryptor leaves the secret keys without a passphrase; the user id is
        // self-certified with EdDSA over SHA-512.
        PGPKeyRingGenerator generator = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, signKey, userId,
                new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1), primary.generate(), null,
                new BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.EDDSA_LEGACY, HashAlgorithmTags.SHA512), null);
        generator.addSubKey(encryptKey, subkey.generate(), null);
        PGPSecretKeyRing ring = generator.generateSecretKeyRing();
        Identity record = new Identity(new Fingerprint(fingerprintOf(ring)), ring.getEncoded(), armored(ring), false);
        // The trimmed name is passed so an empty one stores no display name.
        saveIdentity(record, name != null ? name.trim() : null);
    }

    /**
     * Takes in an armored secret key as this device's identity, as SuspendTask's import does:
     * only an Ed25519 key with a Curve25519 encryption subkey, unlocked by the passphrase. A
     * passphrase is sealed into the vault, so the key can be unlocked later. The errors are
     * KeyImportExceptions with the text shown to the person.
     */
    public void importIdentity(String armored, String passphrase) throws Exception {
        PGPSecretKeyRing ring;
        try {
            // The text is trimmed so surrounding whitespace from a paste doesn't break the armour;
            // getDecoderStream also accepts a binary key.
            ring = new PGPSecretKeyRing(PGPUtil.getDecoderStream(new ByteArrayInputStream(armored.trim().getBytes(StandardCharsets.UTF_8))), new BcKeyFingerprintCalculator());
        } catch (Exception e) {
            // Every parse failure becomes one message for the person, whatever the cause.
            throw new KeyImportException("That doesn't look like a valid private key.");
        }
        takeIdentity(ring, passphrase, null);
    }

    /**
     * Restores an identity from a backup: the identity JSON (v, fpr, pub, sec as base64) that is
     * sent to another device, or else an armored secret key. Either way the key goes through the
     * same checks as an import.
     */
    public void restoreBackup(String backup, String passphrase) throws Exception {
        String text = backup.trim();
        // Anything that isn't a JSON object is treated as an armored key, so an exported key works
        // as a backup too.
        if (!text.startsWith("{")) {
            importIdentity(text, passphrase);
            return;
        }
        PGPSecretKeyRing ring;
        String expected;
        try {
            JSONObject json = new JSONObject(text);
            // Upper-cased to match the 40-digit upper-case fingerprint the import gives; only fpr
            // and sec are read.
            expected = json.getString("fpr").toUpperCase(Locale.ROOT);
            ring = new PGPSecretKeyRing(Base64Codec.decode(Base64Codec.DEFAULT, json.getString("sec")), new BcKeyFingerprintCalculator());
        } catch (Exception e) {
            // A JSON, base64 or key parse error all give the same backup message.
            throw new KeyImportException("That doesn't look like a valid backup.");
        }
        takeIdentity(ring, passphrase, expected);
    }

    /**
     * A backup of the active identity that restoreBackup takes: the identity JSON SuspendTask
     * sends (v, fpr, pub, sec), its secret key locked with the passphrase instead of the vault's.
     */
    public String backup(String passphrase) throws Exception {
        // Needs an active identity.
        Identity own = (Identity) identity.getValue();
        // The key is opened with the vault's passphrase, or with an empty one when it has none.
        String current = own.isProtected ? vault.loadPassphrase(own.fingerprint.value) : null;
        PGPSecretKeyRing ring = PGPSecretKeyRing.copyWithNewPassword(new PGPSecretKeyRing(own.secretKey, new BcKeyFingerprintCalculator()),
                new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(current != null ? current.toCharArray() : new char[0]),
                new BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256).build(passphrase.toCharArray()));
        // The public key goes in as the armored text the identity holds; sec is the base64 of the
        // re-locked ring.
        return new JSONObject().put("v", 1).put("fpr", own.fingerprint.value).put("pub", own.publicKey).put("sec", Base64Codec.encode(Base64Codec.DEFAULT, ring.getEncoded())).toString();
    }

    /**
     * Runs SuspendTask's import (label 3): key type, encryption subkey, passphrase and
     * fingerprint. Then the key is sealed and made active. expected, when given, must be the
     * key's fingerprint.
     */
    private void takeIdentity(PGPSecretKeyRing ring, String passphrase, String expected) throws Exception {
        SuspendTask task = new SuspendTask(new KeyBundle(armored(ring), ring.getEncoded()), passphrase, null, 3);
        // runBlocking blocks the calling thread until the import checks finish or throw.
        Identity record = (Identity) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, task);
        String fingerprint = record.fingerprint.value;
        if (expected != null && !expected.equals(fingerprint)) {
            // A backup whose key doesn't match its own fpr is refused with the key message.
            throw new KeyImportException("That doesn't look like a valid private key.");
        }
        if (record.isProtected) {
            // Sealed before saveIdentity because unlock reads the passphrase back from the vault
            // to fill keyHolder.
            sealPassphrase(fingerprint, passphrase);
        }
        saveIdentity(record, null);
    }

    /** The primary key's fingerprint: 40 upper-case hex digits. */
    private static String fingerprintOf(PGPSecretKeyRing ring) {
        // A v4 fingerprint is 20 bytes, so 40 hex digits; upper case so it compares equal with
        // restoreBackup's fpr.
        return Hex.toHexString(ring.getPublicKey().getFingerprint()).toUpperCase(Locale.ROOT);
    }

    /** The ring's public keys, armored. */
    private static String armored(PGPSecretKeyRing ring) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ArmoredOutputStream armor = new ArmoredOutputStream(out);
        // toCertificate leaves out the secret parts, so only public keys are armored.
        ring.toCertificate().encode(armor, true);
        // Closing writes the armour trailer, so the bytes are read only afterwards.
        armor.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Seals the passphrase as "iv:ciphertext" under cp.passphrase.<fingerprint>, where the vault reads it. */
    private void sealPassphrase(String fingerprint, String passphrase) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed, so the cipher makes a fresh random one for each seal; it is read back
        // and stored with the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, UnifiedPushStore.loadPassphraseKey());
        byte[] sealed = cipher.doFinal(passphrase.getBytes(StandardCharsets.UTF_8));
        // Both parts are base64, joined by a colon; the GCM tag is part of the ciphertext.
        vault.prefs.edit().putString("cp.passphrase." + fingerprint, Base64Codec.encode(Base64Codec.DEFAULT, cipher.getIV()) + ":" + Base64Codec.encode(Base64Codec.DEFAULT, sealed)).apply();
    }

    /** Pairs with the contact whose code (an invite) came from the scan screen; blocks. */
    public void pairWithCode(String code) throws KeyImportException {
        // A null code counts as empty and gets the prompt to type it.
        String text = code != null ? code.trim() : "";
        if (text.length() == 0) {
            throw new KeyImportException("Type the code your contact sent you.");
        }
        pairing.pair(text);
    }

    /** Onboarding is done: stored as cp.onboarded, and the main screen takes over. */
    public void finishOnboarding() {
        prefs.edit().putBoolean("cp.onboarded", true).apply();
        onboarded.setValue(Boolean.TRUE);
    }

    /** The welcome screens show again the next time the app opens. */
    public void resetOnboarding() {
        // Only the stored flag goes; onboarded keeps its value until the next construction reads
        // it.
        prefs.edit().remove("cp.onboarded").apply();
    }

    /**
     * Deletes everything of the app on this device: settings, identities, sealed passphrases and
     * the app's files (contacts, messages, attachments). The app is back at its first start.
     */
    public void resetApp() {
        // The relay client stops first so nothing arrives while its files are deleted.
        relayClient.stop();
        prefs.edit().clear().apply();
        identities.prefs.edit().clear().apply();
        vault.prefs.edit().clear().apply();
        // The files directory itself stays; only what is in it is deleted.
        deleteChildren(context.getApplicationContext().getFilesDir());
        MessageStore.closeAll();
        identity.setValue(null);
        // The lists are emptied in memory too, since their files are gone.
        contacts.list.setValue(new ArrayList());
        contacts.requests.setValue(new ArrayList());
        displayName.setValue(null);
        unreadCounts.setValue(new java.util.HashMap());
        onboarded.setValue(Boolean.FALSE);
    }

    /** Removes the active identity from this device; another stored one becomes active. */
    public void signOut() {
        String active = getActiveFingerprint();
        if (active != null) {
            // Does nothing when no identity is selected.
            removeIdentity(active);
        }
    }

    /** Removes this account's identity from this device. */
    public void removeAccount(Profile profile) {
        removeIdentity(profile.fingerprint.value);
    }

    /**
     * Drops the sealed record, name and passphrase of the fingerprint. If it was the active one,
     * the first identity left becomes active, or there is none.
     */
    private void removeIdentity(String fingerprint) {
        // Works on a copy that becomes the new ids list in the vault prefs.
        List ids = new ArrayList(identities.listIds());
        ids.remove(fingerprint);
        // Read before selected is removed below.
        boolean wasActive = fingerprint.equals(getActiveFingerprint());
        // The sealed record's IV and blob entries go together with its place in the ids list, in
        // one edit.
        SharedPreferences.Editor edit = identities.prefs.edit()
                .remove(UnifiedPushStore.ivKey(fingerprint))
                .remove(UnifiedPushStore.blobKey(fingerprint))
                .putString("ids", new org.json.JSONArray(ids).toString());
        if (wasActive) {
            edit.remove("selected");
        }
        edit.apply();
        prefs.edit().remove("cp.name." + fingerprint).apply();
        vault.prefs.edit().remove("cp.passphrase." + fingerprint).apply();
        if (wasActive) {
            identity.setValue(null);
            // The first identity left takes over: e.g. ids [A, B] with A active removed leaves
            // [B], and B is submitted; if B fails to unseal, identity stays null.
            if (!ids.isEmpty()) {
                submit((String) ids.get(0));
            } else {
                // With no identity left, the app starts over with onboarding.
                prefs.edit().remove("cp.onboarded").apply();
                onboarded.setValue(Boolean.FALSE);
            }
        }
    }

    /** Deletes the messages kept on this device: every account's threads, the attachment files and the SMS spool. */
    public void clearHistory() {
        // Each stored identity's threads are emptied and saved, not only the active one's; one
        // that fails to unseal is logged and skipped.
        for (Object id : identities.listIds()) {
            try {
                MessageStore store = MessageStore.open(identities.loadIdentity((String) id), inboxDir(), () -> (List) contacts.list.getValue(), keyHolder);
                store.threads.setValue(java.util.Collections.emptyMap());
                store.save();
            } catch (Exception e) {
                Log.w("WeldeRen", "identity unseal failed", e);
            }
        }
        File files = context.getApplicationContext().getFilesDir();
        // Attachment files and the SMS spool are emptied, while the folders remain.
        deleteChildren(new File(files, "attachments"));
        deleteChildren(new File(files, "sms"));
    }

    /**
     * Depth first: a folder is emptied before it is deleted, because a non-empty folder can't be
     * deleted; the folder given stays.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        // A missing path or a plain file lists as null, so there is nothing to do.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }

    /** The active account's display name (cp.name.<fingerprint>); blank removes it. */
    public void setProfileName(String name) {
        String active = getActiveFingerprint();
        // Without an active identity nothing is stored.
        if (active == null) {
            return;
        }
        if (name == null || name.trim().length() == 0) {
            prefs.edit().remove("cp.name." + active).apply();
        } else {
            prefs.edit().putString("cp.name." + active, name.trim()).apply();
        }
        // Read back from prefs, so the state holds exactly what was stored, or null after a blank
        // name.
        displayName.setValue(prefs.getString("cp.name." + active, null));
        MessageStore store = (MessageStore) messages.getValue();
        if (store != null) {
            // The open store gets the new name too, since it copied the old one when it was wired.
            store.ownName = (String) displayName.getValue();
        }
    }

    /** The app lock switch (cp.appLock, read by keyState). */
    public void setAppLock(boolean on) {
        // AppLock.current reads this key, false when it was never set.
        prefs.edit().putBoolean("cp.appLock", on).apply();
    }

    /**
     * Hands an envelope for a contact to the transports: the Nostr relays while the pool runs,
     * then (RelayMessageGate) LAN when on and the
     * peer is linked, the app's relay at relayUrl (null: our own) unless LAN carried it and
     * cp.lanSkipRelay is on, WAN when the peer is connected. Blocks; true when one carried it.
     */
    public boolean deliver(byte[] envelope, Fingerprint to, String relayUrl, long expires) {
        boolean byNostr = relayClient.publishNostr(envelope, to);
        // The non-short-circuit | makes the other transports run even when Nostr already carried
        // the envelope; the result is true when any of them did.
        return byNostr | ThreadFlow.deliverAll(new RelayMessageGate(discovery), new RelayMessageGate(relayClient), new RelayMessageGate(wan),
                envelope, to, relayUrl, expires, prefs.getBoolean("cp.lanSkipRelay", false));
    }

    /** Runs the Nostr pool on the saved relays while cp.nostr is on, else stops it. */
    public void startNostr() {
        List relays = RelaySettings.getNostrRelays(context);
        // An empty relay list stops the pool even while cp.nostr is on.
        if (RelaySettings.isNostrEnabled(context) && !relays.isEmpty()) {
            relayClient.start(relays);
        } else {
            relayClient.stop();
        }
    }

    /**
     * Brings the transports in line with the settings: the Nostr pool runs on the saved relays
     * while cp.nostr is on, LAN discovery starts when cp.lanDirect is on, and WAN direct runs
     * while cp.wanDirect is on.
     */
    public void refreshTransports() {
        startNostr();
        discovery.start();
        startWan();
    }

    /** WAN direct runs while cp.wanDirect is on (cp.stunServer names its STUN server); off stops it. */
    public void startWan() {
        if (prefs.getBoolean("cp.wanDirect", false)) {
            // The listener is set before start so the first connection count reaches the state.
            wan.listener = count -> wanDirectState.setValue(count);
            // The fingerprint may be null when no identity is active.
            wan.start(new NodeConfig(prefs.getString("cp.stunServer", NodeConfig.DEFAULT)), getActiveFingerprint());
        } else {
            wan.stop();
            // Reset to 0 so the settings screen shows WAN direct as off.
            wanDirectState.setValue(0);
        }
    }

    /**
     * Sends the push endpoint and its keys to the relay server (POST <relay>/push, JSON device,
     * endpoint, p256dh, auth); a 2xx answer marks the endpoint accepted.
     */
    public void storeUnifiedPushEndpoint(PushEndpoint endpoint) throws IOException, JSONException {
        int code = pushRequest("POST", new JSONObject().put("endpoint", endpoint.url).put("p256dh", endpoint.p256dh).put("auth", endpoint.auth));
        // The status is reduced to its hundreds: 200 or 204 give 2 and pass, while 301, 404 or 500
        // give 3, 4 or 5 and throw.
        if (code / 100 != 2) {
            throw new IOException("the relay refused the push endpoint: HTTP " + code);
        }
        // Marked registered only after the relay accepted the endpoint.
        UnifiedPushHelper.setRegistered(context, true);
    }

    /**
     * Tells the relay to drop the endpoint the app gave up (pendingClear; DELETE <relay>/push, JSON
     * device, endpoint), and forgets it once a 2xx answer says the relay took it.
     */
    public void dropUnifiedPushEndpoint() {
        SharedPreferences stored = context.getSharedPreferences(UnifiedPushHelper.PREFS, 0);
        // pendingClear stays until the relay accepts, so a failed drop is tried again at the next
        // inbox refresh.
        String endpoint = stored.getString("pendingClear", null);
        try {
            if (endpoint != null && pushRequest("DELETE", new JSONObject().put("endpoint", endpoint)) / 100 == 2) {
                stored.edit().remove("pendingClear").apply();
            }
        } catch (IOException | JSONException e) {
            // Failures are logged, not thrown, so the check goes on without them.
            Log.w("WeldeRen", "the relay was not told to drop the push endpoint", e);
        }
    }

    /** Sends the JSON with this device's id to <relay>/push by the method; returns the HTTP code. */
    private int pushRequest(String method, JSONObject json) throws IOException, JSONException {
        // The device id is added to the caller's JSON, so both requests name this device.
        byte[] body = json.put("device", RelaySettings.getOrCreateDeviceId(context)).toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(RelaySettings.getRelayBaseUrl(context) + "/push").openConnection();
        // Ten seconds each for connecting and reading, so a blocked relay can't hold the
        // background check forever.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        // An error status is returned as a code instead of thrown; the body is never read.
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    /**
     * The inbox refresh of the background check (BackgroundCheckWorker): records the time of the
     * check as cp.lastCheck, sends a pending drop of the push endpoint, then runs the refresh of the
     * running app's message store (else the active identity's) to its end, filing waiting envelopes
     * into their threads. New messages filed while the app is not in the foreground get the
     * new-message notification.
     */
    public void refreshInbox() {
        // Written before anything else, so the time is kept even when the refresh fails.
        prefs.edit().putLong("cp.lastCheck", System.currentTimeMillis()).apply();
        dropUnifiedPushEndpoint();
        // The running app's store is preferred so the check doesn't open a second store for the
        // same account; messageStore runs only when none is shared.
        MessageStore store = DefaultEnvelopeHandler.store != null ? DefaultEnvelopeHandler.store : messageStore();
        if (store != null) {
            // Counted before and after the refresh: e.g. 12 messages before and 14 after means new
            // ones were filed.
            int before = messageCount(store);
            Job job = store.refresh();
            try {
                // Waits for the refresh job to end, so the count below sees everything it filed.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the worker that runs this.
                Thread.currentThread().interrupt();
            }
            // The notification shows only in the background; a visible app shows the messages
            // itself.
            if (!visible && messageCount(store) > before) {
                UnifiedPushHelper.showGatewayBanner(context);
            }
        }
    }

    /** The number of messages in the store's threads. */
    private static int messageCount(MessageStore store) {
        int count = 0;
        for (Object thread : ((Map) store.threads.getValue()).values()) {
            // All messages count, read or not, in both directions.
            count += ((ThreadRecord) thread).messages.size();
        }
        return count;
    }

    /** The time the app came to the foreground, and when it was last sent to the background. */
    public static final class Timer {
        public long startedAt;
        public long pausedAt;

        public void start() {
            // Only the first start after a reset records the time; later calls keep it.
            if (startedAt == 0L) {
                // elapsedRealtime keeps counting during deep sleep and doesn't move when the wall
                // clock is changed.
                startedAt = SystemClock.elapsedRealtime();
            }
        }

        public void reset() {
            // Zero marks the timer as not started, so the next start records a new time.
            startedAt = 0L;
            pausedAt = 0L;
        }
    }

    /**
     * The UnifiedPush endpoint this device is reached at, null when there is none; it follows the
     * one stored in prefs cp.unifiedpush.
     */
    public static final class Push implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final MutableStateFlow endpoint;

        public Push(Context context) {
            // The same prefs file the push helper writes, opened on the application context.
            SharedPreferences stored = context.getApplicationContext().getSharedPreferences(UnifiedPushHelper.PREFS, 0);
            endpoint = StateFlowKt.MutableStateFlow(stored.getString("endpoint", null));
            // The listener is registered with this object, so endpoint tracks changes made after
            // construction.
            stored.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences stored, String key) {
            // Any key change rereads the endpoint; setting an equal value again changes nothing
            // for observers.
            endpoint.setValue(stored.getString("endpoint", null));
        }
    }

    /**
     * Contacts and pending contact requests, each a state holding a List of ContactEntry. The
     * contacts are the store's state, saved in welderen-contacts-<profile>.json of the active
     * identity; the requests are their invites, one a line, in welderen-requests-<profile>.txt.
     */
    public static final class Contacts {
        /** The contact file of the active identity, loaded when an identity becomes active. */
        public final ContactStore store;
        /**
         * The store's own state (store.fourth), so contacts the store saves or removes show here
         * at once.
         */
        public final MutableStateFlow list;
        public final MutableStateFlow requests = StateFlowKt.MutableStateFlow(new ArrayList());

        /** The active identity's requests file; null until an identity is loaded. */
        public File requestsFile;
        /** Run when a request is accepted; null runs nothing. */
        public Runnable accepted;

        public Contacts(File dir) {
            store = new ContactStore(dir);
            list = (MutableStateFlow) store.fourth;
        }

        /** Loads the contacts and the requests of the identity with this fingerprint. */
        public void load(String profile) {
            store.loadContacts(profile);
            // Kept beside the contacts file in the store's directory, one file per identity.
            requestsFile = new File((File) store.first, "welderen-requests-" + profile + ".txt");
            List loaded = new ArrayList();
            try {
                for (String line : java.nio.file.Files.readAllLines(requestsFile.toPath())) {
                    // A line that doesn't parse ends the reading: for lines good, bad, good only
                    // the first request is kept.
                    loaded.add(ContactController.parse(line));
                }
            } catch (Exception e) {
                // No file yet, or one that doesn't read: no requests.
            }
            // Set even when reading failed, so the previous identity's requests never stay shown.
            requests.setValue(loaded);
        }

        /** Replaces the requests and writes them to the requests file. */
        public void setRequests(List updated) {
            requests.setValue(updated);
            // Before any identity is loaded the requests are kept in memory only.
            if (requestsFile == null) {
                return;
            }
            StringBuilder lines = new StringBuilder();
            for (Object item : updated) {
                lines.append(ContactController.codeOf((ContactEntry) item)).append('\n');
            }
            try {
                // The whole file is rewritten each time, so it always matches the list.
                java.nio.file.Files.write(requestsFile.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // The in-memory list keeps the change even when writing fails.
                Log.w("WeldeRen", "requests not saved", e);
            }
        }

        /** The request from this fingerprint leaves the requests and joins the saved contacts, once. */
        public void accept(Fingerprint fingerprint) {
            // take removes the request first, so a second accept of the same fingerprint finds
            // nothing and saves no duplicate contact.
            ContactEntry request = take(fingerprint);
            if (request != null) {
                // A new entry with the request's fields is saved as a contact.
                store.saveContact(new ContactEntry(request.fingerprint, request.publicKey, request.name, request.trust,
                        request.nickname, request.smsNumber));
                if (accepted != null) {
                    accepted.run();
                }
            }
        }

        /** Drops the contact or the request with this fingerprint. */
        public void remove(Fingerprint fingerprint) {
            // Covers both cases: a pending request is dropped and a saved contact is removed.
            take(fingerprint);
            store.removeContact(fingerprint);
        }

        // Removes the request with this fingerprint and returns it, or null.
        private synchronized ContactEntry take(Fingerprint fingerprint) {
            List updated = new ArrayList((List) requests.getValue());
            for (int i = 0; i < updated.size(); i++) {
                ContactEntry entry = (ContactEntry) updated.get(i);
                // Only the first request with this fingerprint is removed.
                if (entry.fingerprint.equals(fingerprint)) {
                    updated.remove(i);
                    setRequests(updated);
                    return entry;
                }
            }
            return null;
        }
    }

    /** The app lock switch, stored as cp.appLock. */
    public final class AppLock {
        public Boolean current() {
            // Read from prefs on every call, so a change from setAppLock shows at once.
            return Boolean.valueOf(prefs.getBoolean("cp.appLock", false));
        }
    }
}
