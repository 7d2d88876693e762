/*
 * Tests how MessageStore files, holds, expires and marks messages, driving it directly or through
 * the UI with Screen. Some tests build one or more WeldeRenController instances, create identities
 * and add envelopes, then block on refresh jobs. Others onboard through the screens and exchange
 * messages through an HttpRelayStub whose URL is committed to the shared preferences first.
 * Creating an identity makes it the active one, so the tests call submit() with the earlier
 * fingerprint to switch back. Work runs asynchronously, so most checks poll with short sleeps or
 * join the returned Job.
 */
package com.welderen.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ContactEntry;
import unnamed.DefaultEnvelopeHandler;
import unnamed.Fingerprint;
import unnamed.HttpRelayStub;
import unnamed.MessageDirection;
import unnamed.MessageStore;
import unnamed.MutableState;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;
import unnamed.UnitCallback;
import unnamed.WeldeRenController;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.welderen.app.push.BackgroundCheckWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public final class MessageStoreTest {
    @Before
    public void installKeystore() {
        // The host's keystore: Robolectric has no Android Keystore.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void refreshFilesAStoredEnvelopeAndHoldsOneThatKeepsFailing() throws Exception {
        // One controller hosts all three identities; Alice is created last and so is the active
        // store here.
        WeldeRenController app = new WeldeRenController(RuntimeEnvironment.getApplication());
        MessageStore bob = identity(app, "Bob");
        MessageStore stranger = identity(app, "Carol");
        MessageStore alice = identity(app, "Alice");
        // This test counts the refreshes itself: accepting a contact starts none here
        app.contacts.accepted = null;
        befriend(app, bob);
        alice.refreshInterval = 0;
        // Three attempts trace as follows: after the first and second refresh the stranger's
        // envelope stays in the store, and on the third it moves to held.
        alice.maxAttempts = 3;
        alice.store.add(envelope(bob, alice, "hello"));
        // Only Bob was befriended, so Carol's envelope cannot be opened.
        alice.store.add(envelope(stranger, alice, "from nobody we know"));

        // The contact's envelope is filed into its thread; the stranger's fails and stays.
        refresh(alice);
        // Threads are keyed by the sender's fingerprint value, and the title comes from the name
        // befriend() gives the contact.
        ThreadRecord thread = (ThreadRecord) ((Map) alice.threads.getValue()).get(bob.localAddress.value);
        assertEquals("hello", ((ChatMessage) thread.messages.get(0)).text);
        assertEquals("Bob", thread.title);
        // Only the stranger's envelope is left in the store.
        assertEquals(1, alice.store.loadAll().size());

        refresh(alice);
        assertEquals(1, alice.store.loadAll().size());
        assertTrue(alice.held.isEmpty());

        // The third failed open is the last: the envelope leaves the inbox and is held.
        refresh(alice);
        assertTrue(alice.store.loadAll().isEmpty());
        assertEquals(1, alice.held.size());
        // The failure count for the envelope is cleared once it is held.
        assertTrue(alice.failedOpens.isEmpty());
        // A held envelope makes no thread, so Bob's remains the only one.
        assertEquals(1, ((Map) alice.threads.getValue()).size());
    }

    @Test
    public void anExpiredMessageIsGoneAfterRefresh() throws Exception {
        WeldeRenController app = new WeldeRenController(RuntimeEnvironment.getApplication());
        MessageStore bob = identity(app, "Bob");
        MessageStore alice = identity(app, "Alice");
        befriend(app, bob);
        alice.refreshInterval = 0;
        // Times are in seconds, as are the sentAt and expiresAt fields.
        long now = System.currentTimeMillis() / 1000L;
        ContactEntry recipient = new ContactEntry(alice.localAddress, new ArmoredKey(alice.localAddress, alice.identity.publicKey), null, TrustLevel.UNVERIFIED, null, null);
        // The fifth argument is expiresAt. With now = 1000 the message expires at 1002, while the
        // envelope helper passes 0L there.
        alice.store.add(bob.envelopeFor(recipient, new ChatMessage("soon gone", new ArrayList(), MessageDirection.OUTGOING, now, now + 2, false, false)));

        refresh(alice);
        ThreadRecord thread = (ThreadRecord) ((Map) alice.threads.getValue()).get(bob.localAddress.value);
        assertEquals(1, thread.messages.size());

        // Past its expiry, the next refresh prunes it
        Thread.sleep((now + 3) * 1000L - System.currentTimeMillis());
        refresh(alice);
        thread = (ThreadRecord) ((Map) alice.threads.getValue()).get(bob.localAddress.value);
        // The thread remains; only its expired message is pruned.
        assertTrue(thread.messages.isEmpty());
    }

    @Test
    public void openingAChatMarksItsIncomingMessagesRead() throws Exception {
        Screen screen = new Screen();
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        WeldeRenController app = screen.activity().app;
        MessageStore alice = app.messageStore();
        // Bob, on another device, sends Alice a message; it arrives live and waits unread
        WeldeRenController other = new WeldeRenController(RuntimeEnvironment.getApplication());
        MessageStore bob = identity(other, "Bob");
        befriend(app, bob);
        Job job = alice.receive(envelope(bob, alice, "are you there?"));
        // receive returns a Job; joining it inside runBlocking makes the message filed before the
        // check.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
        String id = bob.localAddress.value;
        assertFalse(((ChatMessage) ((ThreadRecord) ((Map) alice.threads.getValue()).get(id)).messages.get(0)).read);

        screen.waitFor("Bob").click("Bob").waitFor("are you there?");
        // Waits at most 5 s. idle() runs work posted to the main looper between sleeps, so the
        // opened chat can mark the message read.
        for (int i = 0; i < 100 && !((ChatMessage) ((ThreadRecord) ((Map) alice.threads.getValue()).get(id)).messages.get(0)).read; i++) {
            Thread.sleep(50);
            screen.idle();
        }
        assertTrue(((ChatMessage) ((ThreadRecord) ((Map) alice.threads.getValue()).get(id)).messages.get(0)).read);
    }

    @Test
    public void aTimerChosenInTheChatGivesSentMessagesTheirExpiry() throws Exception {
        Screen screen = new Screen();
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        WeldeRenController app = screen.activity().app;
        MessageStore bob = identity(new WeldeRenController(RuntimeEnvironment.getApplication()), "Bob");
        befriend(app, bob);
        String id = bob.localAddress.value;
        screen.waitFor("Bob").click("Bob");

        // The timer's options: off (selected), then 1 hour to 4 weeks; 1 hour shows under the title
        screen.click("More options").click("Disappearing messages");
        // The middle dot is part of the label the selected option shows.
        for (String option : new String[]{"Off \u00b7 Selected", "1 hour", "6 hours", "1 day", "1 week", "4 weeks"}) {
            assertTrue(screen.shows(option));
        }
        screen.click("1 hour").waitFor("\u23f1 1 hour");
        Context context = RuntimeEnvironment.getApplication();
        // The field and button are found by their resource strings, so the lookup follows the
        // app's language.
        screen.type(context.getString(R.string.chat_message), "for an hour").click(context.getString(R.string.chat_send)).waitFor("for an hour");
        ChatMessage sent = (ChatMessage) ((ThreadRecord) ((Map) app.messageStore().threads.getValue()).get(id)).messages.get(0);
        // One hour is 3600 seconds, so expiresAt and sentAt differ by exactly that.
        assertEquals(3600L, sent.expiresAt - sent.sentAt);
    }

    @Test
    public void aTamperedEnvelopeIsNotFiled() throws Exception {
        WeldeRenController app = new WeldeRenController(RuntimeEnvironment.getApplication());
        MessageStore bob = identity(app, "Bob");
        MessageStore alice = identity(app, "Alice");
        befriend(app, bob);
        byte[] envelope = envelope(bob, alice, "hello");
        // Flips the lowest bit of one byte near the end, so the bytes no longer match what Bob
        // sealed.
        envelope[envelope.length - 40] ^= 1;

        // Arriving by SMS (SmsReceiver's live handler), it is refused and no thread is made.
        assertEquals(Boolean.FALSE, new DefaultEnvelopeHandler(29).invoke(envelope));
        assertTrue(((Map) alice.threads.getValue()).isEmpty());
    }

    @Test
    public void aSentMessageGoesSealedToTheRelayAndTheContactsRefreshFilesIt() throws Exception {
        // The try/finally stops the stub relay even when an assertion fails.
        HttpRelayStub relay = new HttpRelayStub();
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0).edit().putString("cp.relayBaseURL", relay.baseUrl).commit();
            WeldeRenController app = new WeldeRenController(RuntimeEnvironment.getApplication());
            MessageStore bob = identity(app, "Bob");
            MessageStore alice = identity(app, "Alice");

            // Alice's message lands sealed in Bob's mailbox on the relay.
            alice.sendMessage(new ContactEntry(bob.localAddress, new ArmoredKey(bob.localAddress, bob.identity.publicKey), null, TrustLevel.UNVERIFIED, null, null),
                    "hello", new ArrayList());
            // Relay mailboxes are keyed by the lowercase fingerprint.
            String mailbox = bob.localAddress.value.toLowerCase();
            for (int i = 0; i < 100 && relay.inboxes.get(mailbox) == null; i++) {
                Thread.sleep(50);
            }
            assertEquals(1, relay.inboxes.get(mailbox).size());
            // ISO-8859-1 maps every byte to one char, so any bytes decode and contains() can look
            // for the plaintext.
            assertFalse(new String(relay.inboxes.get(mailbox).get(0), "ISO-8859-1").contains("hello"));

            // Bob, with Alice as a contact, fetches it on his refresh and files it into their thread.
            app.submit(bob.localAddress.value);
            befriend(app, alice);
            app.refresh();
            ThreadRecord thread = null;
            for (int i = 0; i < 100 && thread == null; i++) {
                Thread.sleep(50);
                // app.messageStore() now returns Bob's store, so his thread with Alice is looked
                // up by her address.
                thread = (ThreadRecord) ((Map) app.messageStore().threads.getValue()).get(alice.localAddress.value);
            }
            assertEquals("hello", ((ChatMessage) thread.messages.get(0)).text);
        } finally {
            relay.stop();
        }
    }

    @Test
    public void contactInfoShowsTheContactAndItsSubscribeFormReachesTheContact() throws Exception {
        HttpRelayStub relay = relay();
        try {
            Screen screen = onboard("Alice");
            MessageStore bob = other(screen, "Bob");
            MessageStore alice = screen.activity().app.messageStore();
            befriend(screen.activity().app, bob);
            String mailbox = bob.localAddress.value.toLowerCase();

            // The row and the page show the contact by name; the page shows the fingerprint
            screen.waitFor("Bob").click("Bob").click("More options").click("Contact info");
            // Groups the fingerprint in fours: "ABCDEFGH" becomes "ABCD EFGH"; the lookahead (?!$)
            // keeps a space from being added after the last group.
            assertTrue(screen.shows("Bob") && screen.shows(bob.localAddress.value.replaceAll("(.{4})(?!$)", "$1 ")));
            // Through our relay, then through a relay URL that answers 404 (our relay takes it): each send closes the page
            screen.type("Your text", "news").click("Send request").waitFor("More options");
            screen.click("More options").click("Contact info").type("Your text", "news").type("Relay URL (empty: your own relay)", relay.baseUrl + "/elsewhere");
            screen.click("Send request").waitFor("More options");
            // Both requests, the one to our relay and the one through the 404 address, land in
            // Bob's mailbox.
            assertEquals(2, relay.inboxes.get(mailbox).size());
            // An address that answers nothing: the error shows and the page stays
            screen.click("More options").click("Contact info").type("Your text", "news").type("Relay URL (empty: your own relay)", "http://127.0.0.1:9/inbox");
            screen.click("Send request").waitFor("Request not sent: not delivered");

            // Bob's app, with Alice as his contact, shows each request in their thread
            screen.activity().onBackPressed();
            screen.idle();
            screen.activity().onBackPressed();
            screen.idle();
            // Switches the active account to Bob through the settings.
            screen.click("Settings").click("Account").click("Bob");
            List requests = new ArrayList();
            requests.add(new ContactEntry(alice.localAddress, new ArmoredKey(alice.localAddress, alice.identity.publicKey), "Alice", TrustLevel.UNVERIFIED, null, null));
            screen.activity().app.contacts.setRequests(requests);
            // Accepting Alice's request files her earlier requests in their thread.
            screen.waitFor("Accept").click("Accept").waitFor("Subscribe request: news");
        } finally {
            relay.stop();
        }
    }

    @Test
    public void aRunningAppFetchesWithinItsCycleAndKeepsTheConversationAcrossRestartAndSwitch() throws Exception {
        HttpRelayStub relay = relay();
        try {
            Screen screen = onboard("Alice");
            MessageStore bob = other(screen, "Bob");
            WeldeRenController app = screen.activity().app;
            MessageStore alice = app.messageStore();
            befriend(app, bob);
            // The refresh cycle (shortened here) fetches what Bob sends the running app, in the order he sent it
            alice.refreshInterval = 300;
            // Starts the shortened cycle on Alice's store, and Bob's sends below arrive through it
            // with no explicit refresh.
            alice.runRefreshCycle(alice);
            bob.sendMessage(entry(alice), "first", new ArrayList());
            bob.sendMessage(entry(alice), "second", new ArrayList());
            screen.waitFor("Bob").click("Bob").waitFor("second");
            // Both indexes are read from the on-screen texts; the >= 0 guard keeps a missing
            // "first" from passing as -1.
            assertTrue(screen.texts().indexOf("first") >= 0 && screen.texts().indexOf("first") < screen.texts().indexOf("second"));
            screen.click("More options").click("Disappearing messages").click("1 hour").waitFor("\u23f1 1 hour");

            // After a restart, and after switching to Bob and back, both sides keep the conversation and the timer
            screen.restart();
            screen.click("Bob").waitFor("second");
            assertTrue(screen.shows("first") && screen.shows("\u23f1 1 hour"));
            screen.activity().onBackPressed();
            // In Bob's account the thread is keyed by Alice's address and holds his two sent
            // messages.
            screen.click("Settings").click("Account").click("Bob");
            ThreadRecord sent = (ThreadRecord) ((Map) screen.activity().app.messageStore().threads.getValue()).get(alice.localAddress.value);
            assertEquals(2, sent.messages.size());
            screen.click("Settings").click("Account").click("Alice");
            screen.click("Bob").waitFor("second");
            assertTrue(screen.shows("first") && screen.shows("\u23f1 1 hour"));
        } finally {
            relay.stop();
        }
    }

    @Test
    public void messagesAStartFetchesAreKeptWhenTheAppStartsAgainDuringTheFetch() throws Exception {
        HttpRelayStub relay = relay();
        try {
            Screen screen = onboard("Alice");
            MessageStore bob = other(screen, "Bob");
            MessageStore alice = screen.activity().app.messageStore();
            befriend(screen.activity().app, bob);
            String mailbox = alice.localAddress.value.toLowerCase();
            for (int i = 1; i <= 8; i++) bob.sendMessage(entry(alice), "message " + i, new ArrayList());
            // Waits up to 5 s until all eight envelopes sit in Alice's mailbox on the relay.
            for (int i = 0; i < 100 && (relay.inboxes.get(mailbox) == null || relay.inboxes.get(mailbox).size() < 8); i++) Thread.sleep(50);

            // The relay answers late; the app starts twice in a row while the first start still fetches
            relay.delay = 300;
            screen.restart();
            screen.restart();
            // The sleep gives the delayed fetches time to finish before the chat is opened.
            Thread.sleep(1500);
            screen.click("Bob").waitFor("message 8");
            // Each message has to appear both on screen and in the saved file, so none was lost
            // between the overlapping starts.
            String saved = new String(java.nio.file.Files.readAllBytes(alice.savedFile.toPath()), "UTF-8");
            for (int i = 1; i <= 8; i++) {
                assertTrue(screen.shows("message " + i) && saved.contains("message " + i));
            }
        } finally {
            relay.stop();
        }
    }

    @Test
    public void ourMessagesTurnReadOnceTheContactOpensTheChat() throws Exception {
        HttpRelayStub relay = relay();
        try {
            Screen screen = onboard("Alice");
            WeldeRenController app = screen.activity().app;
            // Alice's fingerprint is captured before Bob's identity is created, so it can be made
            // active again.
            String active = app.getActiveFingerprint();
            WeldeRenController other = new WeldeRenController(RuntimeEnvironment.getApplication());
            MessageStore bob = identity(other, "Bob");
            app.submit(active);
            befriend(other, app.messageStore());
            befriend(app, bob);
            Context context = RuntimeEnvironment.getApplication();
            screen.waitFor("Bob").click("Bob").type(context.getString(R.string.chat_message), "seen yet?").click(context.getString(R.string.chat_send));
            screen.waitFor(context.getString(R.string.chat_sent));
            // Waits up to 5 s for the message to reach Bob's mailbox.
            for (int i = 0; i < 100 && relay.inboxes.get(bob.localAddress.value.toLowerCase()) == null; i++) Thread.sleep(50);

            // Bob's app fetches it and he opens the chat: a read notice goes back to Alice, whose refresh shows it read
            refresh(bob);
            // Opening the thread on Bob's side sends the read notice back to Alice's mailbox; the
            // loop below waits for it.
            bob.markThreadRead(active);
            for (int i = 0; i < 100 && relay.inboxes.get(active.toLowerCase()) == null; i++) Thread.sleep(50);
            app.refresh();
            screen.waitFor(context.getString(R.string.chat_read));
        } finally {
            relay.stop();
        }
    }

    @Test
    public void aMessageSentBeforeItsSenderIsAcceptedShowsOnceAccepted() throws Exception {
        HttpRelayStub relay = relay();
        try {
            Screen screen = onboard("Alice");
            MessageStore carol = other(screen, "Carol");
            MessageStore alice = screen.activity().app.messageStore();
            // Carol is not yet Alice's contact when she sends.
            carol.sendMessage(entry(alice), "hello from Carol", new ArrayList());
            String mailbox = alice.localAddress.value.toLowerCase();
            for (int i = 0; i < 100 && relay.inboxes.get(mailbox) == null; i++) Thread.sleep(50);

            // The app fetches it at its start and can't open it yet; Carol's request, accepted, opens it
            screen.restart();
            // The loop ends once the mailbox key is gone from the relay, showing the start's fetch
            // took the envelope.
            for (int i = 0; i < 100 && relay.inboxes.containsKey(mailbox); i++) Thread.sleep(50);
            WeldeRenController app = screen.activity().app;
            List requests = new ArrayList();
            requests.add(new ContactEntry(carol.localAddress, new ArmoredKey(carol.localAddress, carol.identity.publicKey), "Carol", TrustLevel.UNVERIFIED, null, null));
            // Carol's accepted request lets the envelope fetched at start be opened.
            app.contacts.setRequests(requests);
            screen.waitFor("Accept").click("Accept").waitFor("hello from Carol");
        } finally {
            relay.stop();
        }
    }

    @Test
    public void theBackgroundCheckInAFreshProcessFetchesWhatTheAppThenShows() throws Exception {
        HttpRelayStub relay = relay();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Screen screen = onboard("Alice");
            MessageStore bob = other(screen, "Bob");
            MessageStore alice = screen.activity().app.messageStore();
            befriend(screen.activity().app, bob);
            // The app's process ends; Bob's message waits on the relay
            screen.controller.pause().stop().destroy();
            DefaultEnvelopeHandler.store.stop();
            DefaultEnvelopeHandler.store = null;
            bob.sendMessage(entry(alice), "while you were away", new ArrayList());
            String mailbox = alice.localAddress.value.toLowerCase();
            for (int i = 0; i < 100 && relay.inboxes.get(mailbox) == null; i++) Thread.sleep(50);

            // The worker, run as WorkManager runs it, fetches and files it; the app started later shows it
            WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(BackgroundCheckWorker.class));
            // Waits up to 10 s for the worker to write the message into Alice's saved file.
            for (int i = 0; i < 200 && !(alice.savedFile.isFile() && new String(java.nio.file.Files.readAllBytes(alice.savedFile.toPath())).contains("while you were away")); i++) Thread.sleep(50);
            // The fetch removes Alice's mailbox from the relay.
            assertFalse(relay.inboxes.containsKey(mailbox));
            screen.start().click("Bob").waitFor("while you were away");
        } finally {
            relay.stop();
        }
    }

    /**
     * The relay URL is committed before any controller is built; callers stop the relay in a
     * finally block.
     */
    static HttpRelayStub relay() throws Exception {
        HttpRelayStub relay = new HttpRelayStub();
        RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0).edit().putString("cp.relayBaseURL", relay.baseUrl).commit();
        return relay;
    }

    /** Starts the app and makes the named identity through onboarding. */
    static Screen onboard(String name) throws Exception {
        Screen screen = new Screen();
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", name).click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        return screen;
    }

    /** Another identity on this device (its own controller); the app's account stays active. */
    static MessageStore other(Screen screen, String name) throws Exception {
        // Read before the new identity exists, so it can be made active again afterwards.
        String active = screen.activity().app.getActiveFingerprint();
        MessageStore store = identity(new WeldeRenController(RuntimeEnvironment.getApplication()), name);
        screen.activity().app.submit(active);
        return store;
    }

    /** The store's identity as a recipient. */
    static ContactEntry entry(MessageStore store) {
        // Builds the contact entry from the store's own address and key, with no name and
        // UNVERIFIED trust.
        return new ContactEntry(store.localAddress, new ArmoredKey(store.localAddress, store.identity.publicKey), null, TrustLevel.UNVERIFIED, null, null);
    }

    /** Makes a new identity the active one and returns its message store. */
    private static MessageStore identity(WeldeRenController app, String name) throws Exception {
        app.createIdentity(name);
        return app.messageStore();
    }

    /** The active identity takes the other one as a contact. */
    static void befriend(WeldeRenController app, MessageStore other) {
        Fingerprint fingerprint = other.localAddress;
        List requests = new ArrayList();
        // Every contact made here is named "Bob", whoever it is, and the rows and titles the tests
        // wait for depend on that.
        requests.add(new ContactEntry(fingerprint, new ArmoredKey(fingerprint, other.identity.publicKey), "Bob", TrustLevel.UNVERIFIED, null, null));
        // accept takes only a fingerprint, so the entry goes into the request list first for
        // accept to find.
        app.contacts.requests.setValue(requests);
        app.contacts.accept(fingerprint);
    }

    /** A text message from one store to the other identity, as the sender's envelope. */
    private static byte[] envelope(MessageStore from, MessageStore to, String text) throws Exception {
        // Seconds, like the message times; 0L goes in the expiresAt position.
        long now = System.currentTimeMillis() / 1000L;
        ContactEntry recipient = new ContactEntry(to.localAddress, new ArmoredKey(to.localAddress, to.identity.publicKey), null, TrustLevel.UNVERIFIED, null, null);
        return from.envelopeFor(recipient, new ChatMessage(text, new ArrayList(), MessageDirection.OUTGOING, now, 0L, false, false));
    }

    private static void refresh(MessageStore store) throws Exception {
        Job job = store.refresh();
        // Joining the refresh Job inside runBlocking makes the caller wait until the refresh has
        // finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
    }
}
