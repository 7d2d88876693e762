/*
 * Handles pairing by invite codes. codeOf builds a code from a fingerprint, an armored key, an
 * optional name and an optional group channel, and parse and fields read one back. pair checks a
 * scanned code against the active identity, then runs resolveContact under runBlocking, which
 * publishes our own code to the inviter's mailbox before the contact is saved. On the receiving
 * side, take sorts incoming mailbox bytes into group joins, ignored codes and contact requests,
 * and requests with Selection draws that request list and acts on it. Everything reads the active
 * identity from app.identity, so nothing can be sent or paired before one exists.
 */
package unnamed;

import com.welderen.app.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairing. An invite is ChannelInvite's code with no channel: "CPCHAN1:" and the encoded JSON
 * {v: 1, f: fingerprint, k: armored public key, n: name}. Entering one checks it, sends our own
 * invite to the inviter's mailbox (EventPublisher) and makes the inviter a contact; at the
 * inviter our invite waits as a contact request until it is accepted. A group's invite code
 * (SuspendBlock 12) also names the group (c): our invite then carries it, and the inviter, its
 * admin, adds us to the group instead.
 */
public final class ContactController {
    /**
     * Every code starts with this text, and take uses it to tell invites apart from other mailbox
     * payloads.
     */
    public static final String PREFIX = "CPCHAN1:";

    public final WeldeRenController app;

    public ContactController(WeldeRenController app) {
        this.app = app;
    }

    /** The active identity's invite, null when there is none. */
    public String invite() {
        return invite(null);
    }

    /** The active identity's invite asking to join the group channel (none when null). */
    public String invite(String channel) {
        Identity own = (Identity) app.identity.getValue();
        if (own == null) {
            return null;
        }
        // The name comes from the per-identity preference cp.name. followed by the fingerprint, so
        // it may be null, in which case the code carries no n field; trust and the remaining
        // fields never enter the code.
        return codeOf(new ContactEntry(own.fingerprint, new ArmoredKey(own.fingerprint, own.publicKey), app.prefs.getString("cp.name." + own.fingerprint.value, null),
                TrustLevel.UNVERIFIED, null, null), channel);
    }

    /** The invite of this fingerprint, key and name. */
    public static String codeOf(ContactEntry contact) {
        return codeOf(contact, null);
    }

    /** The invite of this fingerprint, key and name, joining the group channel (none when null). */
    public static String codeOf(ContactEntry contact, String channel) {
        try {
            // org.json drops a key that is put with a null value, so when channel is null the code
            // has no c field and parse treats it as a personal invite.
            JSONObject json = new JSONObject().put("v", 1).put("f", contact.fingerprint.value).put("k", contact.publicKey.armored).put("c", channel);
            if (contact.name != null) {
                json.put("n", contact.name);
            }
            // For example, fingerprint F, key K and name N give CPCHAN1: followed by the Base64 of
            // the UTF-8 JSON text holding v 1, f F, k K and n N.
            return PREFIX + Base64Encoding.encode(ChannelInvite.ENCODING, json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            // Turned into an unchecked error so that callers need not handle JSONException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The inviter of a code, unverified. Refused unless it is a CPCHAN1 code of version 1 whose
     * key's fingerprint is the 40 hex digits it names.
     */
    public static ContactEntry parse(String code) throws KeyImportException {
        // A null code is treated as empty text, which fails the prefix test and ends in the
        // KeyImportException below.
        String text = code == null ? "" : code.trim();
        try {
            if (text.startsWith(PREFIX)) {
                JSONObject json = fields(text);
                String key = json.getString("k");
                // Both sides are upper-cased, so the comparison ignores case: an f written in
                // lowercase hex still matches a fingerprintOf result in either case.
                String named = json.getString("f").toUpperCase(Locale.ROOT);
                String actual = UnifiedPushHelper.fingerprintOf(key);
                // All four tests must pass: the version is exactly 1, f is exactly 40 hex digits,
                // fingerprintOf can read the key, and that key's fingerprint equals the one named.
                // This means a code can't pair with any key other than the one it names.
                if (json.getInt("v") == 1 && named.matches("[0-9A-F]{40}") && actual != null && named.equals(actual.toUpperCase(Locale.ROOT))) {
                    Fingerprint fingerprint = new Fingerprint(named);
                    // A channel's invite names the channel, not the person.
                    String name = json.has("c") ? "" : json.optString("n");
                    // optString returns an empty string for a missing n, so a missing or empty
                    // name ends up null; trust always starts at UNVERIFIED.
                    return new ContactEntry(fingerprint, new ArmoredKey(fingerprint, key), name.isEmpty() ? null : name, TrustLevel.UNVERIFIED, null, null);
                }
            }
        } catch (Exception e) {
            // Not Base64, not JSON or a field missing: not an invite either.
        }
        // Every refusal, whether a failed test or a caught exception, reaches this one message.
        throw new KeyImportException("That doesn't look like a valid invite.");
    }

    /** The JSON fields of a CPCHAN1 code, null when it has none. */
    public static JSONObject fields(String code) {
        try {
            // The prefix is cut off by length rather than matched. Any failure, from a code too
            // short to bad Base64 or bad JSON, gives null.
            return new JSONObject(new String(Base64Codec.decode(Base64Codec.DEFAULT, code.trim().substring(PREFIX.length())), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** Pairs with the inviter of code; blocks. Returns the contact as saved. */
    public ContactEntry pair(String code) throws KeyImportException {
        // parse runs first, so a bad code fails before the identity is read.
        ContactEntry contact = parse(code);
        Identity own = (Identity) app.identity.getValue();
        if (own == null) {
            throw new KeyImportException("Create or import your identity first.");
        }
        // This check matters because our reply goes to the contact's fingerprint as an address,
        // which for our own invite would be our own mailbox.
        if (contact.fingerprint.equals(own.fingerprint)) {
            throw new KeyImportException("That is your own invite.");
        }
        // parse has already decoded this code, so fields is not null here. The c of a group code
        // is copied into our reply, so the group's admin adds us to that group.
        String reply = invite(fields(code).optString("c", null));
        try {
            // Blocks the calling thread until the publish finishes. The mailbox address is the
            // inviter's fingerprint in lower case.
            return (ContactEntry) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> resolveContact(contact, reply, contact.fingerprint.value.toLowerCase(Locale.ROOT), continuation));
        } catch (IllegalStateException e) {
            // resolveContact reports an unreachable mailbox with IllegalStateException, and its
            // message becomes the KeyImportException the caller gets.
            throw new KeyImportException(e.getMessage());
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so code further up
            // the stack can still see it.
            Thread.currentThread().interrupt();
            throw new KeyImportException("Pairing was stopped.");
        }
    }

    /**
     * Suspends while reply goes to the mailbox address off the main thread; then the contact is
     * saved, verified, and returned as saved. When the mailbox doesn't take the reply, nothing
     * is saved and IllegalStateException says so.
     */
    public Object resolveContact(Object contact, Object reply, Object address, Continuation completion) {
        // A hand-written coroutine state machine: frame keeps the label and the contact across the
        // one suspension, at withContext.
        ResolveContactFrame frame;
        // A ResolveContactFrame whose label has the top bit set is treated as a resumption: the
        // bit is cleared and the frame is reused. Any other continuation gets a fresh frame that
        // wraps it.
        if (completion instanceof ResolveContactFrame && (((ResolveContactFrame) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ResolveContactFrame) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResolveContactFrame(this, completion);
        }
        // On resumption, result holds withContext's outcome; on the first call it is only checked
        // for failure.
        Object sent = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(sent);
                // Stored in the frame, which the code after the switch reads on both the direct
                // path and the resumed path.
                frame.contact = (ContactEntry) contact;
                // label is set before the call, so that a resumption enters case 1.
                frame.label = 1;
                byte[] bytes = ((String) reply).getBytes(StandardCharsets.UTF_8);
                // publish runs on the IO dispatcher, and its Boolean result either comes back at
                // once or arrives later through frame.
                sent = BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> EventPublisher.publish((String) address, bytes), frame);
                // When withContext has suspended, the marker goes back up to runBlocking, and this
                // method runs again when the coroutine resumes.
                if (sent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return sent;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(sent);
                break;
            default:
                // Reached only with a label other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Anything other than TRUE, including false or null, stops here before anything is saved,
        // so a failed send leaves no contact behind.
        if (!Boolean.TRUE.equals(sent)) {
            throw new IllegalStateException("Your contact's mailbox can't be reached. Try again later.");
        }
        ContactEntry entry = frame.contact;
        ContactStore store = app.contacts.store;
        // A new ContactEntry with the same six fields is stored. Because the order is save, mark,
        // then find, the entry returned is read back after marking.
        store.saveContact(new ContactEntry(entry.fingerprint, entry.publicKey, entry.name, entry.trust, entry.nickname, entry.smsNumber));
        store.markContact(entry.fingerprint);
        return store.findContact(entry.fingerprint);
    }

    /**
     * Takes an invite that came to our mailbox: one naming a group joins its sender to it; one
     * from someone who is not yet a contact (nor us) joins the requests, replacing an earlier one
     * of theirs. False when the bytes are no invite, so they go on as an envelope.
     */
    public boolean take(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8);
        // Anything without the prefix is left for the envelope path. From here on the bytes count
        // as handled, even if they turn out to be invalid.
        if (!text.startsWith(PREFIX)) {
            return false;
        }
        ContactEntry contact;
        try {
            contact = parse(text);
        } catch (KeyImportException e) {
            // A CPCHAN1 code that fails parse is consumed and dropped, not passed on as an
            // envelope.
            return true;
        }
        // parse has succeeded on the same text, so fields is not null here.
        JSONObject json = fields(text);
        MessageStore store = app.messageStore();
        // Without a message store, a group invite falls through and is handled like a personal one
        // below.
        if (json.has("c") && store != null) {
            // An answer to our group's invite code: its sender joins the group under its own name.
            store.addMember(json.optString("c"), new GroupMember(contact.fingerprint, contact.publicKey.armored, json.optString("n", null), false));
            return true;
        }
        Identity own = (Identity) app.identity.getValue();
        // Our own code, or one from someone already a contact, is consumed and changes nothing.
        if ((own != null && own.fingerprint.equals(contact.fingerprint)) || app.contacts.store.findContact(contact.fingerprint) != null) {
            return true;
        }
        // The read, filter and write happen under app.contacts' lock, so two takes running at once
        // can't both start from the same list and lose one of the requests.
        synchronized (app.contacts) {
            List requests = new ArrayList();
            for (Object item : (List) app.contacts.requests.getValue()) {
                if (!((ContactEntry) item).fingerprint.equals(contact.fingerprint)) {
                    requests.add(item);
                }
            }
            // The newest invite always goes last. For example, with requests [A, B] and a new
            // invite from B, the list becomes [A, new B].
            requests.add(contact);
            app.contacts.setRequests(requests);
        }
        return true;
    }

    /**
     * The contact requests on the main screen. Each has a switch that selects it, Accept, which
     * makes it a contact and opens its chat, and Delete, which asks first. Accept selected takes
     * the selected ones.
     */
    public static void requests(com.welderen.app.MainActivity activity, MutableState chat, Composer composer) {
        Composer c = composer;
        WeldeRenController app = activity.app;
        // A group of its own, so what the main screen shows before it doesn't move its slots.
        c.startReplaceGroup(-1404);
        List requests = (List) RuntimeSupport.collectAsState(app.contacts.requests, c).getValue();
        // selected holds the fingerprint values whose switches are on. pending holds the
        // fingerprint waiting for delete confirmation, or null when there is none.
        MutableState selected = AppHelpers.remember(c, new java.util.HashSet());
        MutableState pending = AppHelpers.remember(c, null);
        for (Object item : requests) {
            ContactEntry request = (ContactEntry) item;
            // For example, a request named Ann shows Ann followed by its grouped fingerprint; with
            // no name, only the grouped fingerprint fills the placeholder.
            String label = StringResources.stringResource(R.string.pair_request, new Object[] {(request.name != null ? request.name + " " : "") + PairContentLambda.grouped(request.fingerprint.value)}, c);
            Texts.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            Switches.toggle(((java.util.Set) selected.getValue()).contains(request.fingerprint.value), new Selection(selected, request.fingerprint.value), null, false, null, c, 0);
            SettingsBody.action(composer, StringResources.stringResource(R.string.pair_accept, c), new SuspendBlock(app, request, new MainContent(activity, 11, chat, request.fingerprint), 19));
            // Only the request whose fingerprint is in pending shows the confirmation with its
            // delete and keep actions; every other row shows the plain Delete.
            if (request.fingerprint.equals(pending.getValue())) {
                Texts.text(StringResources.stringResource(R.string.pair_delete_request_title, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                SettingsBody.action(composer, StringResources.stringResource(R.string.pair_delete_request, c), new SuspendBlock(app, request.fingerprint, pending, 15));
                SettingsBody.action(composer, StringResources.stringResource(R.string.pair_keep, c), new SuspendBlock(null, request.fingerprint, pending, 6));
            } else {
                SettingsBody.action(composer, StringResources.stringResource(R.string.common_delete, c), new DispatchRunnable(16, request.fingerprint, pending));
            }
        }
        // Accept selected appears only while at least one switch is on. Its Selection gets the
        // controller as its target, and the block receives the shown requests and the selection
        // state with it.
        if (!((java.util.Set) selected.getValue()).isEmpty()) {
            SettingsBody.action(composer, StringResources.stringResource(R.string.pair_accept_selected, c), new SuspendBlock(new Selection(selected, app), requests, selected, 13));
        }
        // Must pair with the startReplaceGroup above, or the composer's groups are left
        // unbalanced.
        c.endReplaceGroup();
    }

    /**
     * The requests' selection (a Set of fingerprint values in state): with a fingerprint, the
     * switch's change; with the controller, accepting the selected requests it is given, which
     * clears the selection.
     */
    public static final class Selection implements Function1 {
        public final MutableState selected;
        public final Object target;

        public Selection(MutableState selected, Object target) {
            this.selected = selected;
            this.target = target;
        }

        @Override
        public Object invoke(Object value) {
            // A copy is changed and then set, so the state gets a new set object rather than the
            // old one changed in place.
            java.util.Set now = new java.util.HashSet((java.util.Set) selected.getValue());
            if (target instanceof String) {
                // value is the switch's new state: true adds the fingerprint, and false or
                // anything else removes it.
                if (Boolean.TRUE.equals(value)) {
                    now.add(target);
                } else {
                    now.remove(target);
                }
            } else {
                // Any target that is not a String is taken as the controller, and value must then
                // be a list of ContactEntry; each entry is accepted by its fingerprint.
                for (Object item : (List) value) {
                    ((WeldeRenController) target).contacts.accept(((ContactEntry) item).fingerprint);
                }
                // The selection is emptied even of fingerprints that were not in the list given.
                now.clear();
            }
            selected.setValue(now);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Sends the active identity, secret key included, to a mailbox address as SuspendTask does
     * (the JSON a restore reads); blocks. True when the mailbox took it.
     */
    public boolean sendIdentity(String address) throws Exception {
        Identity own = (Identity) app.identity.getValue();
        if (own == null) {
            return false;
        }
        // A fresh Identity built from the same four fields, secret key included, is the record
        // SuspendTask sends.
        Identity record = new Identity(own.fingerprint, own.secretKey, own.publicKey, own.isProtected);
        // runBlocking waits for the send. Only a result of exactly TRUE counts as delivered; null
        // or any other result gives false.
        return Boolean.TRUE.equals(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendTask(record, address, null, 0)));
    }
}
