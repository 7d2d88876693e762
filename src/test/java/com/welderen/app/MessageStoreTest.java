package com.welderen.app;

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
import unnamed.ThreadRecord;
import unnamed.TrustLevel;
import unnamed.WeldeRenController;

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
        WeldeRenController app = new WeldeRenController(RuntimeEnvironment.getApplication());
        MessageStore bob = identity(app, "Bob");
        MessageStore stranger = identity(app, "Carol");
        MessageStore alice = identity(app, "Alice");
        befriend(app, bob);
        alice.refreshInterval = 0;
        alice.maxAttempts = 3;
        alice.store.add(envelope(bob, alice, "hello"));
        alice.store.add(envelope(stranger, alice, "from nobody we know"));

        // The contact's envelope is filed into its thread; the stranger's fails and stays.
        refresh(alice);
        ThreadRecord thread = (ThreadRecord) ((Map) alice.threads.getValue()).get(bob.localAddress.value);
        assertEquals("hello", ((ChatMessage) thread.members.get(0)).text);
        assertEquals(1, alice.store.loadAll().size());

        refresh(alice);
        assertEquals(1, alice.store.loadAll().size());
        assertTrue(alice.held.isEmpty());

        // The third failed open is the last: the envelope leaves the inbox and is held.
        refresh(alice);
        assertTrue(alice.store.loadAll().isEmpty());
        assertEquals(1, alice.held.size());
        assertTrue(alice.cacheMap.isEmpty());
        assertEquals(1, ((Map) alice.threads.getValue()).size());
    }

    @Test
    public void aTamperedEnvelopeIsNotFiled() throws Exception {
        WeldeRenController app = new WeldeRenController(RuntimeEnvironment.getApplication());
        MessageStore bob = identity(app, "Bob");
        MessageStore alice = identity(app, "Alice");
        befriend(app, bob);
        byte[] envelope = envelope(bob, alice, "hello");
        envelope[envelope.length - 40] ^= 1;

        // Arriving by SMS (SmsReceiver's live handler), it is refused and no thread is made.
        assertEquals(Boolean.FALSE, new DefaultEnvelopeHandler(29).invoke(envelope));
        assertTrue(((Map) alice.threads.getValue()).isEmpty());
    }

    @Test
    public void aSentMessageGoesSealedToTheRelayAndTheContactsRefreshFilesIt() throws Exception {
        HttpRelayStub relay = new HttpRelayStub();
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0).edit().putString("cp.relayBaseURL", relay.baseUrl).commit();
            WeldeRenController app = new WeldeRenController(RuntimeEnvironment.getApplication());
            MessageStore bob = identity(app, "Bob");
            MessageStore alice = identity(app, "Alice");

            // Alice's message lands sealed in Bob's mailbox on the relay.
            alice.sendMessage(new ContactEntry(bob.localAddress, new ArmoredKey(bob.localAddress, bob.identity.publicKey), null, TrustLevel.UNVERIFIED, null, null),
                    "hello", new ArrayList());
            String mailbox = bob.localAddress.value.toLowerCase();
            for (int i = 0; i < 100 && relay.inboxes.get(mailbox) == null; i++) {
                Thread.sleep(50);
            }
            assertEquals(1, relay.inboxes.get(mailbox).size());
            assertFalse(new String(relay.inboxes.get(mailbox).get(0), "ISO-8859-1").contains("hello"));

            // Bob, with Alice as a contact, fetches it on his refresh and files it into their thread.
            app.submit(bob.localAddress.value);
            befriend(app, alice);
            app.refresh();
            ThreadRecord thread = null;
            for (int i = 0; i < 100 && thread == null; i++) {
                Thread.sleep(50);
                thread = (ThreadRecord) ((Map) app.messageStore().threads.getValue()).get(alice.localAddress.value);
            }
            assertEquals("hello", ((ChatMessage) thread.members.get(0)).text);
        } finally {
            relay.stop();
        }
    }

    /** Makes a new identity the active one and returns its message store. */
    private static MessageStore identity(WeldeRenController app, String name) throws Exception {
        app.createIdentity(name);
        return app.messageStore();
    }

    /** The active identity takes the other one as a contact. */
    private static void befriend(WeldeRenController app, MessageStore other) {
        Fingerprint fingerprint = other.localAddress;
        List requests = new ArrayList();
        requests.add(new ContactEntry(fingerprint, new ArmoredKey(fingerprint, other.identity.publicKey), "Bob", TrustLevel.UNVERIFIED, null, null));
        app.contacts.requests.setValue(requests);
        app.contacts.accept(fingerprint);
    }

    /** A text message from one store to the other identity, as the sender's envelope. */
    private static byte[] envelope(MessageStore from, MessageStore to, String text) throws Exception {
        long now = System.currentTimeMillis() / 1000L;
        ContactEntry recipient = new ContactEntry(to.localAddress, new ArmoredKey(to.localAddress, to.identity.publicKey), null, TrustLevel.UNVERIFIED, null, null);
        return from.envelopeFor(recipient, new ChatMessage(text, new ArrayList(), MessageDirection.OUTGOING, now, 0L, false, false));
    }

    private static void refresh(MessageStore store) throws Exception {
        Job job = store.refresh();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
    }
}
