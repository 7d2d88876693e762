/*
 * Keeps one identity's chats in three state flows (threads, timers, groups), plus a set of seen
 * message ids and each group's key epoch; save rewrites all of them into one JSON file after a
 * change. Incoming envelopes go through handleEnvelope or onGroupMessage. Each is decrypted with
 * our key, and its signer is found by trying every known public key; the message is then filed
 * into a thread. An outgoing message is put in its thread first, then sealed and handed to
 * delivery on a one-at-a-time scope, so envelopes leave in order. One store per inbox folder and
 * fingerprint lives in OPEN, and the next refresh is scheduled on a shared daemon thread after
 * each pass. The flows are only ever replaced with new unmodifiable maps, and most methods that
 * change them are synchronized on the store.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The messages of the active identity: threads by id, and the disappearing-message timer of each
 * conversation by peer key (KeyHelpers.peerKey), in seconds. Envelopes come in live (receive, run
 * by LiveEnvelopeHandler) or wait in the stored inbox for the next refresh (RefreshContinuation); a group
 * envelope starts with magicPrefix.
 */
public final class MessageStore {
    /** Disappearing-message timers offered, in seconds: 1 hour, 6 hours, 1 day, 1 week, 4 weeks. */
    public static final List DISAPPEARING_OPTIONS = Collections.unmodifiableList(Arrays.asList(3600L, 21600L, 86400L, 604800L, 2419200L));

    /**
     * Supplies the fingerprint, the secret key for decrypting and signing, the public key used in
     * timer keys and member lists, and the isProtected flag.
     */
    public final Identity identity;
    /**
     * Our fingerprint. Its value is compared with each message's "to", used as thread_id in
     * outgoing direct messages, and used in the saved file's name.
     */
    public final Fingerprint localAddress;
    /** Map of thread id to ThreadRecord. */
    public final MutableStateFlow threads = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    /** Map of peer key to timer seconds. */
    public final MutableStateFlow expiryState = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    /** Map of channel id to its GroupRecord. */
    public final MutableStateFlow channelConfigs = StateFlowKt.MutableStateFlow(Collections.emptyMap());

    /** Starts every group envelope; the rest are direct envelopes. */
    public final byte[] magicPrefix = {'G', 'R', 'P', 1};
    /** Held across the opening of an envelope and every change the refresh makes. */
    public final Mutex mutex = MutexKt.Mutex(false);
    /** The stored envelopes waiting to be opened. */
    public final Inbox store;
    /** The current contacts (a List of ContactEntry). */
    public volatile Supplier<List<?>> contactSource;
    /** Holds the passphrase that unlocks a protected key (the controller's that has the store). */
    public volatile ValueHolder keyHolder;
    /** The identity's OpenPGP operations: envelopes are encrypted to a contact and signed, or opened. */
    public final ContactStore pgp;
    /** Awaited before each refresh; null when there is nothing to wait for. */
    public volatile Deferred<?> retryPolicy;
    /** The contact count the held envelopes were last retried at. */
    public int pendingCount;
    /** Envelopes opened per refresh, and failed opens before an envelope is held. */
    public int batchSize = 50;
    public int maxAttempts = 5;
    /** Failed opens so far, by envelope id. */
    public final HashMap<String, Integer> failedOpens = new HashMap<>();
    /** Direct envelopes given up on, by id (Base64 payload), kept under heldDir until they open. */
    public final Map<String, String> held = new LinkedHashMap<>();
    /**
     * The folder named held beside inboxDir. Each held envelope is one file there, named by its id
     * and holding raw bytes; held keeps the same envelopes in Base64.
     */
    public final File heldDir;
    /** What the last refresh failed with, null after one that worked. */
    public final MutableStateFlow<String> errorState = StateFlowKt.MutableStateFlow(null);
    /** Key epoch of each group, by group id; a group message of an older epoch is refused. */
    public final Map<String, Integer> groupEpochs = new HashMap<>();
    /** Milliseconds from the end of one refresh to the next; 0 schedules none. */
    public static final long REFRESH_INTERVAL = 60_000L;
    /**
     * stop sets this to 0, after which runRefreshCycle schedules nothing more for this store.
     */
    public long refreshInterval = REFRESH_INTERVAL;
    /**
     * Wall-clock milliseconds at which runRefreshCycle last ran; 0 until the first pass ends.
     */
    public volatile long lastRefreshAt;
    /**
     * Runs refresh and receive jobs on the IO dispatcher; unlike sends, jobs here may run side by
     * side.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    /** Delivers outgoing envelopes one at a time, in the order they were sent. */
    private final CoroutineScope sends = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().limitedParallelism(1, null));
    /** Hands a sealed envelope to the transports (envelope, to, relay URL, expiry; the controller's deliver); null sends nothing. */
    public Function4<byte[], Fingerprint, String, Long, Boolean> delivery;
    /** Our name on the member lists of the groups we make (the active account's name); may be null. */
    public volatile String ownName;
    /** Fetches the envelopes waiting on our relay into the stored inbox before each refresh (blocks); null fetches none. */
    public volatile Runnable fetch;
    /** Where the threads, timers, groups and seen message ids are kept: welderen-messages-<fingerprint>.json in the app's files. */
    public final File savedFile;
    /**
     * Ids already filed. file consumes a repeat without filing it, and save and load keep the set
     * across restarts, so an envelope delivered twice is filed once.
     */
    private final Set<String> seenIds = new HashSet<>();
    /**
     * The pending scheduled refresh; runRefreshCycle replaces it and stop cancels it.
     */
    private ScheduledFuture<?> nextCycle;
    /** Starts the scheduled refreshes (one daemon thread for all stores). */
    private static final ScheduledExecutorService CYCLES = Executors.newSingleThreadScheduledExecutor(r -> {
        // The thread is a daemon, so it does not on its own keep the JVM running.
        Thread thread = new Thread(r, "message-refresh");
        thread.setDaemon(true);
        return thread;
    });
    /** Each account's store in this process, by its inbox folder and fingerprint: every activity and the background check file into the same one. */
    private static final Map<String, MessageStore> OPEN = new HashMap<>();

    /**
     * inboxDir holds the stored envelopes (*.env, as SmsReceiver spools them); held ones go next to
     * it. keyHolder has the passphrase that unlocks a protected key.
     */
    public MessageStore(Identity identity, File inboxDir, Supplier<List<?>> contactSource, ValueHolder keyHolder) {
        this.identity = identity;
        this.localAddress = identity.fingerprint;
        this.store = new Inbox(inboxDir);
        this.contactSource = contactSource;
        this.keyHolder = keyHolder;
        // The passphrase supplier is read each time the key is used, not now. It returns
        // keyHolder's current value only for a protected identity and null otherwise, so a
        // passphrase entered later, or a keyHolder replaced later, is picked up.
        this.pgp = new ContactStore(identity.fingerprint, identity.secretKey, null, new Thunk() {
            @Override
            public Object invoke() {
                return identity.isProtected ? MessageStore.this.keyHolder.value : null;
            }
        }, null);
        // Both paths hang off inboxDir: for root/acct/inbox, held envelopes go in root/acct/held
        // and the saved file goes in root.
        this.heldDir = new File(inboxDir.getParentFile(), "held");
        this.savedFile = new File(inboxDir.getParentFile().getParentFile(), "welderen-messages-" + localAddress.value + ".json");
        // load reads savedFile, so it must come after savedFile is assigned; when the constructor
        // returns, the saved threads, timers, groups, epochs and seen ids are in the flows.
        load();
        // listFiles gives null for a missing or unreadable folder, and the loop then runs over an
        // empty array. Each file is stored in Base64 under its name, which matches what
        // addHeldEnvelope writes, so prunePending also retries envelopes held before a restart.
        File[] files = heldDir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            try {
                held.put(file.getName(), Base64Codec.encode(Base64Codec.DEFAULT, Files.readAllBytes(file.toPath())));
            } catch (IOException e) {
                // An unreadable file is logged and left out of held, but it stays on disk.
                log("unreadable held envelope " + file.getName(), e);
            }
        }
    }

    /**
     * The identity's store open in this process, made with the arguments on first use or when the
     * identity's key changed (its left store stops).
     */
    public static MessageStore open(Identity identity, File inboxDir, Supplier<List<?>> contactSource, ValueHolder keyHolder) {
        synchronized (OPEN) {
            // For inbox folder /x/inbox and fingerprint F the key is "/x/inbox:F", so the same
            // identity under another inbox folder gets a separate store.
            String key = inboxDir.getAbsolutePath() + ":" + identity.fingerprint.value;
            MessageStore store = OPEN.get(key);
            // A store is reused only while its identity's secret key bytes equal the new ones; a
            // reused store keeps its own contactSource and keyHolder, not the ones passed here.
            if (store == null || !Arrays.equals(store.identity.secretKey, identity.secretKey)) {
                // The replaced store's scheduled refreshes end before its successor is made and
                // published.
                if (store != null) {
                    store.stop();
                }
                store = new MessageStore(identity, inboxDir, contactSource, keyHolder);
                OPEN.put(key, store);
            }
            return store;
        }
    }

    /** Stops and forgets the open stores (the app's files were deleted). */
    public static void closeAll() {
        // Done under OPEN's lock, so open cannot hand out a store while the stores are being
        // stopped.
        synchronized (OPEN) {
            for (MessageStore store : OPEN.values()) {
                store.stop();
            }
            OPEN.clear();
        }
    }

    /** Fetches our relay mail into the stored inbox, then opens the stored envelopes (RefreshContinuation), in the background; the job ends with the pass. */
    public Job refresh() {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> {
            // fetch is read once into a local, so a concurrent change cannot null it between the
            // check and the call. It blocks this IO coroutine until it returns, so the stored
            // inbox is filled before RefreshContinuation reads it.
            Runnable fetcher = fetch;
            if (fetcher != null) {
                fetcher.run();
            }
            return new RefreshContinuation().refresh(this, continuation);
        });
    }

    /**
     * Takes an envelope that arrived live (LiveEnvelopeHandler); the job ends once it is handled. It starts
     * in the caller's thread, so envelopes handed in one after another are filed in that order.
     */
    public Job receive(byte[] frame) {
        return receive(frame, false);
    }

    /** Takes an envelope that arrived live; viaLan: over the LAN link, and its message is filed so. */
    public Job receive(byte[] frame, boolean viaLan) {
        // After its first suspension, the handler continues on scope's IO threads; the
        // one-argument receive is this method with viaLan false.
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (s, continuation) -> new LiveEnvelopeHandler(this, frame, viaLan).send(continuation));
    }

    public boolean hasMagicPrefix(byte[] bytes) {
        // An array shorter than the prefix cannot start with it; a 3-byte array, for example,
        // gives false without being copied.
        if (bytes.length < magicPrefix.length) {
            return false;
        }
        // Only the first magicPrefix.length bytes are compared; the rest of the array is ignored.
        return Arrays.equals(Arrays.copyOf(bytes, magicPrefix.length), magicPrefix);
    }

    /**
     * Files a direct envelope into the sender's thread; false when it can't be opened yet. The
     * envelope is opened with our key and its signature checked against each contact's key: the
     * signer is the sender. Inside is the message JSON (ComposeUtil.parseMessageJson, with an
     * optional "text"). A message addressed to another identity, or one that is tampered with or
     * not signed by a contact, is refused; one seen before or already expired is consumed unfiled.
     * A read notice (type "read") marks our messages it names ("ids") read.
     */
    public boolean handleEnvelope(byte[] envelope, boolean live) {
        return handleEnvelope(envelope, live, false);
    }

    /** As above; viaLan: it came over the LAN link. */
    public synchronized boolean handleEnvelope(byte[] envelope, boolean live, boolean viaLan) {
        byte[] signed;
        try {
            // An envelope not sealed to our key, or not openable yet, gives false, which leaves it
            // with the caller; prunePending, for one, keeps it held.
            signed = pgp.decrypt(envelope);
        } catch (DecryptFailedException e) {
            return false;
        }
        // Contacts are tried in contactSource order, and the first whose key verifies the
        // signature is the sender; contacts without a key are skipped. If none verifies, the
        // result is false, so an envelope from someone not yet a contact can open later, once they
        // are added.
        for (Object item : contactSource.get()) {
            ContactEntry contact = (ContactEntry) item;
            byte[] json = contact.publicKey == null ? null : Helpers.verifyMessage(signed, contact.publicKey.armored);
            if (json == null) {
                continue;
            }
            ParsedMessage message;
            JSONObject object;
            try {
                message = ComposeUtil.parseMessageJson(json);
                object = new JSONObject(new String(json, StandardCharsets.UTF_8));
            } catch (JSONException e) {
                // A signed payload that is not valid JSON ends the search with false; further
                // contacts are not tried.
                return false;
            }
            // A missing "to" is accepted; only a "to" that names another fingerprint is refused.
            if (message.to != null && !message.to.equals(localAddress.value)) {
                return false;
            }
            // The thread is found by peer fingerprint, not by id, so a thread made by sendMessage
            // or by an earlier incoming message is reused.
            ThreadRecord thread = threadOf(contact);
            // A read notice is not checked against seenIds. Entries of "ids" that are not strings
            // are taken in their optString form, and the notice counts as handled (true) even with
            // no thread to mark, so it is not retried.
            if ("read".equals(message.type)) {
                Set<String> ids = new HashSet<>();
                JSONArray read = object.optJSONArray("ids");
                for (int i = 0; read != null && i < read.length(); i++) {
                    ids.add(read.optString(i));
                }
                if (thread != null) {
                    markRead(thread, ids);
                }
                return true;
            }
            // With no thread yet, the contact's fingerprint becomes the new thread's id and the
            // contact's name its title. sender stays null, since every incoming message in a
            // direct thread is from the peer.
            return file(message, object, thread != null ? thread.id : contact.fingerprint.value, contact.fingerprint, contact.name, null, viaLan);
        }
        return false;
    }

    /**
     * The envelope of an outgoing message for the contact: its message JSON (as parseMessageJson
     * reads it, with the text; each attachment a "file" part with its bytes in Base64 as "data")
     * encrypted to the contact's key and signed with ours.
     */
    public byte[] envelopeFor(ContactEntry contact, ChatMessage message) throws PgpException {
        try {
            // A message without an id gets a fresh random UUID here. thread_id is our fingerprint,
            // although the receiving handleEnvelope files by signer rather than by this field.
            // sent_at and expires_at are in seconds, as everywhere in this class.
            JSONObject json = new JSONObject().put("v", 1).put("type", "text").put("message_id", message.messageId != null ? message.messageId : UUID.randomUUID().toString())
                    .put("thread_id", localAddress.value).put("to", contact.fingerprint.value).put("sent_at", message.sentAt)
                    .put("expires_at", message.expiresAt).put("text", message.text).put("parts", partsOf(message.attachments));
            return pgp.encryptFor(json.toString().getBytes(StandardCharsets.UTF_8), contact.publicKey);
        } catch (JSONException | IOException e) {
            throw new PgpOperationException(e.getMessage());
        }
    }

    /** A message's parts: the text, then each attachment a "file" part with its bytes in Base64 as "data". */
    private static JSONArray partsOf(List attachments) throws JSONException, IOException {
        // The first part is always a text part without data, and attachments follow in list order,
        // so part i+1 is attachment i. The receiving file() looks up "data" by the same index.
        JSONArray parts = new JSONArray().put(new JSONObject().put("kind", "text"));
        for (Object a : attachments) {
            MessageAttachment file = (MessageAttachment) a;
            parts.put(new JSONObject().put("kind", "file").put("mime", file.mimeType).put("filename", file.fileName).put("size", file.size)
                    .put("data", Base64Codec.encode(Base64Codec.DEFAULT, Files.readAllBytes(FileHelper.resolve(file.source, file.fileName).toPath()))));
        }
        return parts;
    }

    /**
     * Sends the contact a subscribe request (type "subscribe", the user's text and the active
     * flag) through the relay at relayUrl (null: our own); throws when no transport carried it.
     */
    public void sendSubscribeRequest(ContactEntry contact, String user, String relayUrl, boolean active) throws Exception {
        // expires_at 0 means no expiry, as in file's check; parts is empty.
        JSONObject json = new JSONObject().put("v", 1).put("type", "subscribe").put("message_id", UUID.randomUUID().toString())
                .put("thread_id", localAddress.value).put("to", contact.fingerprint.value).put("sent_at", System.currentTimeMillis() / 1000L)
                .put("expires_at", 0L).put("text", user).put("active", active).put("parts", new JSONArray());
        // delivery is called directly, so it must be set. A false result means no transport
        // carried the request and becomes an IOException.
        if (!delivery.invoke(pgp.encryptFor(json.toString().getBytes(StandardCharsets.UTF_8), contact.publicKey), contact.fingerprint, relayUrl, 0L)) {
            throw new IOException("not delivered");
        }
    }

    /**
     * Files a group envelope (after the prefix): like a direct one, sealed to us and signed, here
     * by a member of the group (or, for the member list of a group new to us, by a contact).
     * Type "members" carries the group's name and member list (ComposeUtil.toJsonArray), sent by
     * an admin when the group is made, joined or its key rotated; "leave" tells that its signer
     * left; any other type is a message for the group's thread, with the signer's name. False
     * for an unknown group or signer, or an epoch older than ours; a newer epoch becomes ours.
     */
    public synchronized boolean onGroupMessage(byte[] payload) {
        byte[] signed;
        try {
            signed = pgp.decrypt(payload);
        } catch (DecryptFailedException e) {
            return false;
        }
        // The candidate signers are every contact with a key, then every member of every known
        // group. The first key that verifies is the signer, and whether it belongs to the named
        // group is checked in fileGroupMessage.
        List<ArmoredKey> keys = new ArrayList<>();
        for (Object item : contactSource.get()) {
            ContactEntry contact = (ContactEntry) item;
            if (contact.publicKey != null) {
                keys.add(contact.publicKey);
            }
        }
        for (Object config : ((Map) channelConfigs.getValue()).values()) {
            for (Object item : ((GroupRecord) config).members) {
                GroupMember member = (GroupMember) item;
                keys.add(new ArmoredKey(member.fingerprint, member.armoredPublicKey));
            }
        }
        for (ArmoredKey key : keys) {
            byte[] json = Helpers.verifyMessage(signed, key.armored);
            if (json != null) {
                return fileGroupMessage(json, key.fingerprint);
            }
        }
        // No candidate key verified the signature.
        return false;
    }

    private boolean fileGroupMessage(byte[] json, Fingerprint signer) {
        ParsedMessage message;
        JSONObject object;
        try {
            message = ComposeUtil.parseMessageJson(json);
            object = new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return false;
        }
        // A group message must name a group id; as with a direct message, a "to" naming another
        // identity is refused.
        if (message.groupId == null || (message.to != null && !message.to.equals(localAddress.value))) {
            return false;
        }
        GroupRecord group = (GroupRecord) ((Map) channelConfigs.getValue()).get(message.groupId);
        // A missing epoch counts as 0. If ours is 2, a message at epoch 1 is refused, while one at
        // 2 or 3 passes, and 3 then becomes ours below.
        int epoch = message.epoch == null ? 0 : message.epoch;
        Integer ours = groupEpochs.get(message.groupId);
        if (ours != null && epoch < ours) {
            return false;
        }
        if ("members".equals(message.type)) {
            // A member list for a group we don't know yet must be signed by a contact; for a known
            // group, the signer must pass canInvite.
            if (group == null ? !isContact(signer) : !group.canInvite(signer)) {
                return false;
            }
            try {
                // The received list replaces our record whole, name and invite flag included;
                // without a "members" array the message is refused.
                group = new GroupRecord(object.optString("name", null), object.optBoolean("invites", false), ComposeUtil.parseKeyList(object.getJSONArray("members")));
            } catch (JSONException e) {
                return false;
            }
            // The epoch is stored only after the list has parsed, so a list that fails to parse
            // does not move it.
            groupEpochs.put(message.groupId, epoch);
            putGroup(message.groupId, group);
            return true;
        }
        // Every other type needs a known group and a signer on its member list.
        if (group == null || !isMember(group, signer)) {
            return false;
        }
        // The epoch check above guarantees this is at least ours, so an accepted text or leave
        // moves ours up to it.
        groupEpochs.put(message.groupId, epoch);
        if ("leave".equals(message.type)) {
            // The signer left: it comes off our member list (an admin's next list goes out without it).
            List members = new ArrayList();
            for (Object item : group.members) {
                if (!((GroupMember) item).fingerprint.equals(signer)) {
                    members.add(item);
                }
            }
            putGroup(message.groupId, new GroupRecord(group.name, group.invitesEnabled, members));
            return true;
        }
        // A group thread uses the group id as both thread id and peer, with the group's name as
        // title and the signer's display name as sender; group messages are never filed as viaLan.
        return file(message, object, message.groupId, new Fingerprint(message.groupId), group.name, nameOf(group, signer), false);
    }

    /**
     * Checks the fingerprint against the current contacts with equals.
     */
    private boolean isContact(Fingerprint fingerprint) {
        for (Object item : contactSource.get()) {
            if (fingerprint.equals(((ContactEntry) item).fingerprint)) {
                return true;
            }
        }
        return false;
    }

    /** A member's name: its contact's nickname or name, else the one on the member list, else the start of its fingerprint. */
    private String nameOf(GroupRecord group, Fingerprint signer) {
        for (Object item : contactSource.get()) {
            ContactEntry contact = (ContactEntry) item;
            // A contact's custom name comes before its name; a contact with neither falls through
            // to the member list.
            if (signer.equals(contact.fingerprint) && (contact.customName() != null || contact.name != null)) {
                return contact.customName() != null ? contact.customName() : contact.name;
            }
        }
        for (Object item : group.members) {
            GroupMember member = (GroupMember) item;
            if (member.fingerprint.equals(signer) && member.name != null) {
                return member.name;
            }
        }
        // The fallback is the first eight characters of the fingerprint in two groups of four, so
        // a value starting 0A1B2C3D gives "0A1B 2C3D"; the value needs at least eight characters.
        return signer.value.substring(0, 4) + " " + signer.value.substring(4, 8);
    }

    private static boolean isMember(GroupRecord group, Fingerprint fingerprint) {
        for (Object item : group.members) {
            if (((GroupMember) item).fingerprint.equals(fingerprint)) {
                return true;
            }
        }
        return false;
    }

    private void putGroup(String groupId, GroupRecord group) {
        // A new map is built and published unmodifiable, so collectors of channelConfigs get a
        // fresh value and the old map is never changed.
        Map all = new LinkedHashMap((Map) channelConfigs.getValue());
        all.put(groupId, group);
        channelConfigs.setValue(Collections.unmodifiableMap(all));
        // A group's thread, with the group's id in the peer's place, is there from the start.
        if (!((Map) threads.getValue()).containsKey(groupId)) {
            putThread(new ThreadRecord(groupId, new Fingerprint(groupId), group.name, new ArrayList()));
        }
        save();
    }

    /**
     * Adds a member who answered the group's invite code, when we may invite to it and invites
     * are on, and sends the member list to all, the new member too.
     */
    public synchronized void addMember(String groupId, GroupMember member) {
        GroupRecord group = (GroupRecord) ((Map) channelConfigs.getValue()).get(groupId);
        // Nothing happens when the group is unknown, invites are off, we may not invite, or the
        // member's fingerprint is already listed, so a repeated answer to the code adds no one.
        if (group == null || !group.invitesEnabled || !group.canInvite(localAddress) || isMember(group, member.fingerprint)) {
            return;
        }
        List members = new ArrayList(group.members);
        members.add(member);
        putGroup(groupId, new GroupRecord(group.name, group.invitesEnabled, members));
        // The epoch is not raised, so everyone, the new member included, gets the list at the
        // group's current epoch.
        sendMembers(groupId);
    }

    /**
     * Makes a group of us (its admin) and the given contacts, with invites on, and sends each
     * member the member list; returns the group's id.
     */
    public synchronized String createGroup(String name, List contacts) {
        List members = new ArrayList();
        // We are the first member and the only one created with the last flag true; our name is
        // null while ownName is unset.
        members.add(new GroupMember(localAddress, identity.publicKey, ownName, true));
        for (Object item : contacts) {
            ContactEntry contact = (ContactEntry) item;
            // Every contact passed needs a public key, since its armored text is read directly.
            members.add(new GroupMember(contact.fingerprint, contact.publicKey.armored, contact.name, false));
        }
        // The random UUID serves as the group id, the thread id and the peer of the group's
        // thread.
        String groupId = UUID.randomUUID().toString();
        putGroup(groupId, new GroupRecord(name, true, members));
        // The epoch starts at 0, and rotateGroupKey raises it by one each time.
        groupEpochs.put(groupId, 0);
        sendMembers(groupId);
        return groupId;
    }

    /** Sends the group's name and member list at our epoch to every other member. */
    private void sendMembers(String groupId) {
        // Callers pass only groups that are in channelConfigs, so group is set here.
        GroupRecord group = (GroupRecord) ((Map) channelConfigs.getValue()).get(groupId);
        try {
            sendToGroup(groupId, group, groupMessage(groupId, "members", 0L).put("name", group.name)
                    .put("invites", group.invitesEnabled).put("members", ComposeUtil.toJsonArray(group.members)));
        } catch (JSONException e) {
            log("could not write the member list", e);
        }
    }

    /**
     * Adds an outgoing message to the group's thread and sends it to every other member, each
     * sealed for that member behind magicPrefix, with the attachments (stored as sendMessage stores
     * them) as file parts. The group's timer (by group id), if set, gives the expiry.
     */
    public synchronized void sendGroupMessage(String groupId, String text, List attachments) {
        GroupRecord group = (GroupRecord) ((Map) channelConfigs.getValue()).get(groupId);
        if (group == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000L;
        // The group's timer is keyed by peerKey of our public key and the group id, the way
        // setDisappearingTimer keys a contact's timer by fingerprint. With a timer of 3600 and now
        // 1000, expiresAt is 4600.
        Long timer = (Long) ((Map) expiryState.getValue()).get(KeyHelpers.peerKey(identity.publicKey, groupId));
        long expiresAt = timer == null ? 0L : now + timer;
        ThreadRecord thread = (ThreadRecord) ((Map) threads.getValue()).get(groupId);
        List messages = thread == null ? new ArrayList() : new ArrayList(thread.messages);
        // The message is in our thread before anything is sealed, so it shows even if sealing or
        // delivery fails later.
        messages.add(new ChatMessage(text, attachments, MessageDirection.OUTGOING, now, expiresAt, false, false));
        putThread(new ThreadRecord(groupId, new Fingerprint(groupId), group.name, messages));
        try {
            // partsOf reads each attachment's file again from its stored folder to put the bytes
            // in the JSON.
            sendToGroup(groupId, group, groupMessage(groupId, "text", expiresAt).put("text", text).put("parts", partsOf(attachments)));
        } catch (JSONException | IOException e) {
            log("could not write the group message", e);
        }
    }

    /** The message JSON of a group message (parseMessageJson's fields) at our epoch. */
    private JSONObject groupMessage(String groupId, String type, long expiresAt) throws JSONException {
        // A group without a stored epoch sends 0. thread_id and group_id are both the group id,
        // and "to" is left for sendToGroup to fill in for each member.
        Integer epoch = groupEpochs.get(groupId);
        return new JSONObject().put("v", 1).put("type", type).put("message_id", UUID.randomUUID().toString())
                .put("thread_id", groupId).put("group_id", groupId).put("epoch", epoch == null ? 0 : epoch)
                .put("sent_at", System.currentTimeMillis() / 1000L).put("expires_at", expiresAt).put("parts", new JSONArray());
    }

    /** Seals the JSON for each other member (with its "to"), puts magicPrefix in front and delivers it in the background. */
    private void sendToGroup(String groupId, GroupRecord group, JSONObject json) throws JSONException {
        // delivery is read once. With none set, every member is skipped and nothing is sent.
        Function4<byte[], Fingerprint, String, Long, Boolean> deliver = delivery;
        for (Object item : group.members) {
            GroupMember member = (GroupMember) item;
            // We are on our own member list, so we are skipped.
            if (deliver == null || member.fingerprint.equals(localAddress)) {
                continue;
            }
            // The same JSON object is reused, with each put("to") overwriting the previous
            // member's. The bytes are taken right away, so each body keeps its own "to", even
            // though sealing happens later.
            byte[] body = json.put("to", member.fingerprint.value).toString().getBytes(StandardCharsets.UTF_8);
            long expiresAt = json.getLong("expires_at");
            // Launched on sends, whose parallelism is 1, so envelopes go out one at a time in the
            // order queued. This method returns before any of them is delivered, and failures are
            // only logged.
            BuildersKt.launch(sends, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> {
                try {
                    byte[] sealed = pgp.encryptFor(body, new ArmoredKey(member.fingerprint, member.armoredPublicKey));
                    // The envelope is magicPrefix followed by the sealed bytes, so a 100-byte
                    // sealed body gives a 104-byte envelope.
                    byte[] envelope = Arrays.copyOf(magicPrefix, magicPrefix.length + sealed.length);
                    System.arraycopy(sealed, 0, envelope, magicPrefix.length, sealed.length);
                    if (!deliver.invoke(envelope, member.fingerprint, null, expiresAt)) {
                        log("group message not delivered to " + member.fingerprint.value, null);
                    }
                } catch (PgpException e) {
                    log("could not seal the group message", e);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Adds an incoming message (its JSON object) to a thread after the messages sent before it,
     * making the thread on its first message; a subscribe request is filed as a notice. Each part
     * with "data" is stored as an attachment in its own folder below FileHelper.dir.
     */
    private boolean file(ParsedMessage message, JSONObject object, String threadId, Fingerprint peer, String title, String sender, boolean viaLan) {
        long now = System.currentTimeMillis() / 1000L;
        // seenIds.add is false for a repeat id. A repeat, or a message whose expiry is at or
        // before now, returns true, so the caller drops it without filing it. With now at 5000,
        // expires_at 4999 is dropped and expires_at 0 never expires. The id counts as seen even
        // when the message turns out to be expired.
        if (!seenIds.add(message.messageId) || (message.expiresAt > 0 && message.expiresAt <= now)) {
            return true;
        }
        List attachments = new ArrayList();
        // Part i of the parsed message is paired with element i of the raw "parts" array to get
        // its Base64 "data"; the leading text part has none and is skipped.
        for (int i = 0; i < message.parts.size(); i++) {
            MessagePart part = (MessagePart) message.parts.get(i);
            String data = object.optJSONArray("parts").optJSONObject(i).optString("data", null);
            // Each attachment gets a fresh random folder, so two files with the same name don't
            // overwrite each other; a part whose name FileHelper.resolve rejects (null) is
            // skipped.
            String folder = UUID.randomUUID().toString();
            File file = FileHelper.resolve(folder, part.filename);
            if (data == null || file == null) {
                continue;
            }
            byte[] bytes = Base64Codec.decode(Base64Codec.DEFAULT, data);
            file.getParentFile().mkdirs();
            try {
                Files.write(file.toPath(), bytes);
            } catch (IOException e) {
                // A part that fails to write is left out, and the message is still filed with the
                // rest.
                continue;
            }
            // The recorded size is the decoded length, not the size the sender stated.
            attachments.add(new MessageAttachment(part.filename, part.mime, bytes.length, folder));
        }
        ThreadRecord thread = (ThreadRecord) ((Map) threads.getValue()).get(threadId);
        List messages = thread == null ? new ArrayList() : new ArrayList(thread.messages);
        // To find the insertion point, walk back past every message sent later than this one. For
        // sentAt 10, 20, 30, an incoming 25 goes before 30, giving 10, 20, 25, 30. A message with
        // an equal time goes after the ones already there.
        int at = messages.size();
        while (at > 0 && ((ChatMessage) messages.get(at - 1)).sentAt > message.sentAt) {
            at--;
        }
        // Filed as incoming and unread. A subscribe request is flagged as a notice, and the
        // message id is kept so that a later read notice can name it.
        messages.add(at, new ChatMessage(object.optString("text", null), attachments, MessageDirection.INCOMING, message.sentAt, message.expiresAt, false, viaLan, sender,
                "subscribe".equals(message.type), message.messageId));
        // A new thread takes the given id, peer and title; an existing thread keeps its own.
        putThread(thread == null ? new ThreadRecord(threadId, peer, title, messages) : new ThreadRecord(thread.id, thread.peer, thread.title, messages));
        return true;
    }

    /** Keeps a direct envelope that failed maxAttempts opens; prunePending retries it. */
    public void addHeldEnvelope(MessageStore target, String id, String payload) {
        // id is both the map key and the file name in heldDir, and the Base64 payload is decoded
        // to raw bytes on disk. The map entry stays even if the write fails, so the envelope is
        // retried in this process but not after a restart.
        target.held.put(id, payload);
        target.heldDir.mkdirs();
        try {
            Files.write(new File(target.heldDir, id).toPath(), Base64Codec.decode(Base64Codec.DEFAULT, payload));
        } catch (IOException e) {
            log("could not keep held envelope " + id, e);
        }
    }

    /** Retries the held envelopes (run when the contacts change); the ones that open leave. */
    public void prunePending() {
        // Loops over a copy of the keys because held changes inside the loop. A true from
        // handleEnvelope, which also covers a repeat or an expired message, removes both the entry
        // and its file; a false keeps both.
        for (String id : new ArrayList<>(held.keySet())) {
            if (handleEnvelope(Base64Codec.decode(Base64Codec.DEFAULT, held.get(id)), false)) {
                held.remove(id);
                new File(heldDir, id).delete();
            }
        }
    }

    /** Removes every message whose expiry time has passed. */
    public synchronized void pruneExpiredMessages(MessageStore target) {
        // A message with expiresAt 0 or less never expires, and one exactly at now is removed:
        // with now at 1000, 1001 and 0 stay while 1000 and 999 go.
        long now = System.currentTimeMillis() / 1000L;
        Map all = new LinkedHashMap((Map) target.threads.getValue());
        for (Object item : ((Map) target.threads.getValue()).values()) {
            ThreadRecord thread = (ThreadRecord) item;
            List kept = new ArrayList();
            for (Object m : thread.messages) {
                ChatMessage message = (ChatMessage) m;
                if (message.expiresAt <= 0 || message.expiresAt > now) {
                    kept.add(message);
                }
            }
            // Only threads that lost a message are replaced, but the map is republished and saved
            // on every call.
            if (kept.size() != thread.messages.size()) {
                all.put(thread.id, new ThreadRecord(thread.id, thread.peer, thread.title, kept));
            }
        }
        target.threads.setValue(Collections.unmodifiableMap(all));
        target.save();
    }

    /** Ends a refresh: stamps it and schedules the next one refreshInterval later (replacing a scheduled one). */
    public synchronized void runRefreshCycle(MessageStore target) {
        target.lastRefreshAt = System.currentTimeMillis();
        if (nextCycle != null) {
            // cancel(false) only drops a refresh that has not started yet; one already running
            // goes on.
            nextCycle.cancel(false);
        }
        long interval = target.refreshInterval;
        // With an interval of 60000, target.refresh runs one minute from now on CYCLES; after stop
        // the interval is 0, and nothing is scheduled.
        nextCycle = interval <= 0 ? null : CYCLES.schedule(target::refresh, interval, TimeUnit.MILLISECONDS);
    }

    /** Ends the scheduled refreshes, as the store is no longer the app's (its identity or the activity changed). */
    public synchronized void stop() {
        // Zeroing the interval also means a later runRefreshCycle on this store, such as one
        // ending a refresh already under way, schedules nothing.
        refreshInterval = 0L;
        if (nextCycle != null) {
            nextCycle.cancel(false);
        }
    }

    /** Writes the threads with their messages, the timers, the groups with their epochs and the seen message ids to savedFile. */
    public synchronized void save() {
        // The file is rewritten whole on every call; a JSON or IO failure is only logged.
        try {
            JSONArray list = new JSONArray();
            for (Object item : ((Map) threads.getValue()).values()) {
                ThreadRecord thread = (ThreadRecord) item;
                JSONArray messages = new JSONArray();
                for (Object m : thread.messages) {
                    ChatMessage message = (ChatMessage) m;
                    JSONArray files = new JSONArray();
                    for (Object a : message.attachments) {
                        MessageAttachment file = (MessageAttachment) a;
                        files.put(new JSONObject().put("name", file.fileName).put("mime", file.mimeType).put("size", file.size).put("source", file.source));
                    }
                    messages.put(new JSONObject().put("text", message.text).put("attachments", files).put("direction", message.direction.name())
                            .put("sent_at", message.sentAt).put("expires_at", message.expiresAt).put("read", message.read).put("via_lan", message.viaLan).put("sender", message.sender)
                            .put("notice", message.notice).put("id", message.messageId));
                }
                // org.json drops a key whose value is null, so a null peer, title, text, sender or
                // id is simply missing from the file, and load reads it back as null.
                list.put(new JSONObject().put("id", thread.id).put("peer", thread.peer == null ? null : thread.peer.value).put("title", thread.title).put("messages", messages));
            }
            JSONObject groups = new JSONObject();
            for (Object item : ((Map) channelConfigs.getValue()).entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                GroupRecord group = (GroupRecord) entry.getValue();
                // A group with no stored epoch gets no "epoch" key, and load reads it back as 0.
                groups.put((String) entry.getKey(), new JSONObject().put("name", group.name).put("invites", group.invitesEnabled)
                        .put("members", ComposeUtil.toJsonArray(group.members)).put("epoch", groupEpochs.get(entry.getKey())));
            }
            // Timers are written as an object mapping each peer key to its seconds, and seen ids
            // as an array in the set's iteration order.
            JSONObject json = new JSONObject().put("threads", list).put("timers", new JSONObject((Map) expiryState.getValue()))
                    .put("groups", groups).put("seen", new JSONArray(seenIds));
            Files.write(savedFile.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | IOException e) {
            log("messages not saved", e);
        }
    }

    /** Reads what save wrote; with no file yet the store starts empty. */
    private void load() {
        // With no file yet, the flows keep their empty starting maps.
        if (!savedFile.isFile()) {
            return;
        }
        // A missing required key or a read error stops the load part way and is logged; whatever
        // was already set stays. Threads are set before timers, timers before groups, and groups
        // before seen ids.
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(savedFile.toPath()), StandardCharsets.UTF_8));
            Map all = new LinkedHashMap();
            JSONArray list = json.getJSONArray("threads");
            for (int i = 0; i < list.length(); i++) {
                JSONObject thread = list.getJSONObject(i);
                JSONArray saved = thread.getJSONArray("messages");
                List messages = new ArrayList();
                for (int j = 0; j < saved.length(); j++) {
                    JSONObject message = saved.getJSONObject(j);
                    JSONArray files = message.getJSONArray("attachments");
                    List attachments = new ArrayList();
                    for (int k = 0; k < files.length(); k++) {
                        JSONObject file = files.getJSONObject(k);
                        // An attachment's mime is optional; its name, size and source are
                        // required.
                        attachments.add(new MessageAttachment(file.getString("name"), file.optString("mime", null), file.getLong("size"), file.getString("source")));
                    }
                    // text, sender, notice and id are optional (null, or false for notice), since
                    // save drops null values; direction must be a MessageDirection name.
                    messages.add(new ChatMessage(message.optString("text", null), attachments, MessageDirection.valueOf(message.getString("direction")),
                            message.getLong("sent_at"), message.getLong("expires_at"), message.getBoolean("read"), message.getBoolean("via_lan"), message.optString("sender", null),
                            message.optBoolean("notice"), message.optString("id", null)));
                }
                String peer = thread.optString("peer", null);
                all.put(thread.getString("id"), new ThreadRecord(thread.getString("id"), peer == null ? null : new Fingerprint(peer), thread.optString("title", null), messages));
            }
            threads.setValue(Collections.unmodifiableMap(all));
            JSONObject timers = json.getJSONObject("timers");
            Map seconds = new LinkedHashMap();
            for (java.util.Iterator<String> keys = timers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                seconds.put(key, timers.getLong(key));
            }
            expiryState.setValue(Collections.unmodifiableMap(seconds));
            JSONObject groups = json.getJSONObject("groups");
            Map configs = new LinkedHashMap();
            for (java.util.Iterator<String> keys = groups.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject group = groups.getJSONObject(key);
                configs.put(key, new GroupRecord(group.optString("name", null), group.getBoolean("invites"), ComposeUtil.parseKeyList(group.getJSONArray("members"))));
                // optInt gives 0 for a group saved without an epoch.
                groupEpochs.put(key, group.optInt("epoch", 0));
            }
            channelConfigs.setValue(Collections.unmodifiableMap(configs));
            JSONArray seen = json.getJSONArray("seen");
            for (int i = 0; i < seen.length(); i++) {
                seenIds.add(seen.getString(i));
            }
        } catch (IOException | JSONException e) {
            log("saved messages unreadable", e);
        }
    }

    /** Logs a refresh step; t may be null. */
    public void log(String msg, Throwable t) {
        // Logged as a warning under the tag MessageStore; a null throwable logs only the message.
        Log.w("MessageStore", msg, t);
    }

    public String describeError(Exception e) {
        // Without a message, the exception's simple class name is used, so a bare IOException
        // gives "IOException".
        return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
    }

    /** Leaves the group: the other members are told, and its settings, key epoch and thread go. */
    public synchronized void leaveGroup(String groupId) {
        GroupRecord group = (GroupRecord) ((Map) channelConfigs.getValue()).get(groupId);
        try {
            // The leave is built while the member list still exists, since sendToGroup needs it;
            // sealing and delivery happen later on sends, from the member data already captured.
            if (group != null) {
                sendToGroup(groupId, group, groupMessage(groupId, "leave", 0L));
            }
        } catch (JSONException e) {
            log("could not write the leave", e);
        }
        // Our side is removed whether the group was unknown or the leave could not be written.
        Map all = new LinkedHashMap((Map) channelConfigs.getValue());
        all.remove(groupId);
        channelConfigs.setValue(Collections.unmodifiableMap(all));
        groupEpochs.remove(groupId);
        removeThread(groupId);
        save();
    }

    /**
     * Moves the group to its next key epoch and sends the member list at it, so each member moves
     * too; messages of older epochs are refused from then on.
     */
    public synchronized void rotateGroupKey(String groupId) {
        if (!((Map) channelConfigs.getValue()).containsKey(groupId)) {
            return;
        }
        // A group without an epoch counts as 0, so its first rotation sets 1; an epoch of 3
        // becomes 4.
        Integer epoch = groupEpochs.get(groupId);
        groupEpochs.put(groupId, epoch == null ? 1 : epoch + 1);
        // Saved before the list goes out, so the new epoch is kept if the process ends right
        // after.
        save();
        sendMembers(groupId);
    }

    /** The thread with this contact, or null when there is none yet. */
    public ThreadRecord threadOf(ContactEntry contact) {
        for (Object item : ((Map) threads.getValue()).values()) {
            ThreadRecord thread = (ThreadRecord) item;
            // A linear scan comparing fingerprint values, where the first match in map order wins
            // and threads without a peer never match. A group thread's peer is the group id, so a
            // "contact" whose fingerprint is a group id finds that group's thread.
            if (thread.peer != null && contact.fingerprint != null && thread.peer.value.equals(contact.fingerprint.value)) {
                return thread;
            }
        }
        return null;
    }

    private void putThread(ThreadRecord thread) {
        // Adds the thread or replaces it by id. An existing thread keeps its place in the ordered
        // map, and the result is published unmodifiable and saved.
        Map all = new LinkedHashMap((Map) threads.getValue());
        all.put(thread.id, thread);
        threads.setValue(Collections.unmodifiableMap(all));
        save();
    }

    /**
     * Marks the thread's incoming messages read; the contact of a direct thread is sent a read
     * notice naming them, sealed and delivered in the background like a message.
     */
    public synchronized void markThreadRead(String threadId) {
        ThreadRecord thread = (ThreadRecord) ((Map) threads.getValue()).get(threadId);
        if (thread == null) {
            return;
        }
        // Only incoming messages are marked, and ids holds just the ones marked now; when it is
        // empty, no notice is sent.
        JSONArray ids = markRead(thread, null);
        Function4<byte[], Fingerprint, String, Long, Boolean> deliver = delivery;
        for (Object item : contactSource.get()) {
            ContactEntry contact = (ContactEntry) item;
            // The notice goes only to the contact whose fingerprint is the thread's peer, and that
            // contact needs a key and a set delivery.
            if (ids.length() == 0 || deliver == null || contact.publicKey == null || !contact.fingerprint.equals(thread.peer)) {
                continue;
            }
            try {
                byte[] json = new JSONObject().put("v", 1).put("type", "read").put("message_id", UUID.randomUUID().toString()).put("thread_id", localAddress.value)
                        .put("to", contact.fingerprint.value).put("sent_at", System.currentTimeMillis() / 1000L).put("expires_at", 0L).put("ids", ids)
                        .put("parts", new JSONArray()).toString().getBytes(StandardCharsets.UTF_8);
                // Sealed and delivered on sends like a message; the delivery result is not
                // checked.
                BuildersKt.launch(sends, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> {
                    try {
                        deliver.invoke(pgp.encryptFor(json, contact.publicKey), contact.fingerprint, null, 0L);
                    } catch (PgpException e) {
                        log("could not seal the read notice", e);
                    }
                    return Unit.INSTANCE;
                });
            } catch (JSONException e) {
                log("could not write the read notice", e);
            }
        }
    }

    /**
     * Marks read the thread's unread incoming messages (ids null), or its unread outgoing ones with
     * these ids; returns the ids of those marked.
     */
    private JSONArray markRead(ThreadRecord thread, Set<String> ids) {
        List messages = new ArrayList();
        JSONArray marked = new JSONArray();
        for (Object item : thread.messages) {
            ChatMessage message = (ChatMessage) item;
            // With ids null, every unread incoming message matches. With ids given, unread
            // outgoing messages whose id is in the set match. Each match is replaced in the new
            // list by a copy with read true.
            if (!message.read && (ids == null ? message.direction == MessageDirection.INCOMING : message.direction == MessageDirection.OUTGOING && ids.contains(message.messageId))) {
                message = new ChatMessage(message.text, message.attachments, message.direction, message.sentAt, message.expiresAt, true, message.viaLan, message.sender, message.notice,
                        message.messageId);
                marked.put(message.messageId);
            }
            messages.add(message);
        }
        // The thread is written only when something changed, so a repeated read notice causes no
        // save.
        if (marked.length() > 0) {
            putThread(new ThreadRecord(thread.id, thread.peer, thread.title, messages));
        }
        return marked;
    }

    /** Removes the thread with its messages. */
    public synchronized void removeThread(String threadId) {
        Map all = new LinkedHashMap((Map) threads.getValue());
        // Nothing is published or saved when no such thread existed.
        if (all.remove(threadId) != null) {
            threads.setValue(Collections.unmodifiableMap(all));
            save();
        }
    }

    /** Sets the contact's disappearing-message timer in seconds; null turns it off. */
    public synchronized void setDisappearingTimer(ContactEntry contact, Long seconds) {
        Map timers = new LinkedHashMap((Map) expiryState.getValue());
        // This is the key form that sendMessage and sendGroupMessage look up, so a timer set here
        // applies to the next message sent; received messages keep the expiry their sender chose.
        String key = KeyHelpers.peerKey(identity.publicKey, contact.fingerprint.value);
        if (seconds == null) {
            timers.remove(key);
        } else {
            timers.put(key, seconds);
        }
        expiryState.setValue(Collections.unmodifiableMap(timers));
        save();
    }

    /** Removes one message from the contact's thread. */
    public synchronized void deleteMessage(ContactEntry contact, ChatMessage message) {
        ThreadRecord thread = threadOf(contact);
        if (thread == null) {
            return;
        }
        List messages = new ArrayList(thread.messages);
        // remove uses ChatMessage.equals and takes out the first equal message only; nothing is
        // saved if none matches.
        if (messages.remove(message)) {
            putThread(new ThreadRecord(thread.id, thread.peer, thread.title, messages));
        }
    }

    /**
     * Adds an outgoing message to the contact's thread (made on the first message, keyed by the
     * contact's fingerprint). Each picked attachment is written to its own folder below
     * FileHelper.dir; one that cannot be written is left out. The contact's timer, if set, gives
     * the expiry.
     */
    public synchronized void sendMessage(ContactEntry contact, String text, List attachments) {
        long now = System.currentTimeMillis() / 1000L;
        Long timer = (Long) ((Map) expiryState.getValue()).get(KeyHelpers.peerKey(identity.publicKey, contact.fingerprint.value));
        List stored = new ArrayList();
        for (Object item : attachments) {
            PickedAttachment picked = (PickedAttachment) item;
            String folder = UUID.randomUUID().toString();
            File file = FileHelper.resolve(folder, picked.name);
            // An attachment whose name FileHelper.resolve rejects (null) is dropped without
            // notice.
            if (file == null) {
                continue;
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(picked.data);
            } catch (IOException e) {
                continue;
            }
            // source is the random folder name; partsOf later combines it with the file name to
            // read the bytes again.
            stored.add(new MessageAttachment(picked.name, picked.mimeType, picked.data.length, folder));
        }
        // A group's chat has the group's id in the contact's place.
        if (((Map) channelConfigs.getValue()).containsKey(contact.fingerprint.value)) {
            // Attachments are stored before this branch, so group messages carry them too; the
            // group looks up its own timer.
            sendGroupMessage(contact.fingerprint.value, text, stored);
            return;
        }
        // With a timer of 86400 and now 1000, expiresAt is 87400, and no timer gives 0, which
        // never expires. The UUID is set now, so the envelope and a later read notice carry the
        // same id.
        ChatMessage message = new ChatMessage(text, stored, MessageDirection.OUTGOING, now, timer == null ? 0L : now + timer, false, false, null, false, UUID.randomUUID().toString());
        ThreadRecord thread = threadOf(contact);
        List messages = thread == null ? new ArrayList() : new ArrayList(thread.messages);
        messages.add(message);
        // A first message makes a thread whose id and peer are the contact's fingerprint and whose
        // title is the contact's name.
        putThread(thread == null ? new ThreadRecord(contact.fingerprint.value, contact.fingerprint, contact.name, messages) : new ThreadRecord(thread.id, thread.peer, thread.title, messages));
        // Sealed for the contact and delivered in the background. An outgoing message shows as
        // sent until it is read (its read flag), so only a failure is noted: it is logged.
        Function4<byte[], Fingerprint, String, Long, Boolean> deliver = delivery;
        // With no delivery set or no contact key, the message stays in the thread and is never
        // sent.
        if (deliver != null && contact.publicKey != null) {
            BuildersKt.launch(sends, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> {
                try {
                    if (!deliver.invoke(envelopeFor(contact, message), contact.fingerprint, null, message.expiresAt)) {
                        log("message not delivered", null);
                    }
                } catch (PgpException e) {
                    log("could not seal the message", e);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /** The stored envelopes: one *.env file each, named by arrival, read as Base64 payloads. */
    public static final class Inbox {
        public final File dir;

        public Inbox(File dir) {
            this.dir = dir;
        }

        /** Keeps an envelope for the next refresh. */
        public void add(byte[] envelope) throws IOException {
            dir.mkdirs();
            // The name is System.nanoTime() plus .env; loadAll sorts names as strings, which
            // follows arrival order as long as the numbers have the same number of digits.
            Files.write(new File(dir, System.nanoTime() + ".env").toPath(), envelope);
        }

        /** Every stored envelope, oldest first; an unreadable file is left out. */
        public List<StoredEnvelope> loadAll() {
            // Only *.env files count, and listFiles gives null for a missing folder, which yields
            // an empty list.
            File[] files = dir.listFiles((d, name) -> name.endsWith(".env"));
            List<StoredEnvelope> all = new ArrayList<>();
            if (files == null) {
                return all;
            }
            Arrays.sort(files);
            for (File file : files) {
                try {
                    // The id is the file name, which is what delete takes.
                    all.add(new StoredEnvelope(file.getName(), Base64Codec.encode(Base64Codec.DEFAULT, Files.readAllBytes(file.toPath()))));
                } catch (IOException e) {
                    // Left for the next refresh.
                }
            }
            return all;
        }

        /**
         * ids are file names as loadAll returns them; deleting a file that is already gone just
         * returns false and is ignored.
         */
        public void delete(List<String> ids) {
            for (String id : ids) {
                new File(dir, id).delete();
            }
        }
    }

    /** One stored envelope: its file name and its bytes in Base64. */
    public static final class StoredEnvelope {
        public final String id;
        public final String payload;

        public StoredEnvelope(String id, String payload) {
            this.id = id;
            this.payload = payload;
        }
    }
}
