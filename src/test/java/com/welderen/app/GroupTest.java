/*
 * Tests group messaging on the message stores alone. Setup makes three controllers on one relay,
 * pairs Alice both ways with Bob and Carol, and has Alice create a group of her contacts. After
 * fetching, both members hold the group with its name and three members. fetch waits for a
 * device's relay mailbox, takes it whole and feeds each envelope to the store, joining each
 * receive in turn. The tests cover fan-out from any member, refusal of a message under the old key
 * after a rotation, and a leaver dropping the group.
 */
package com.welderen.app;

import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ConditionalInvokerKt;
import unnamed.ContactEntry;
import unnamed.Fingerprint;
import unnamed.GroupRecord;
import unnamed.HttpRelayStub;
import unnamed.Identity;
import unnamed.MessageStore;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;
import unnamed.WeldeRenController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Groups: Alice makes one with her contacts Bob and Carol, who are not each other's contacts; envelopes go through the app's HTTP relay (a loopback stand-in). */
@RunWith(RobolectricTestRunner.class)
public final class GroupTest {
    private HttpRelayStub relay;
    private WeldeRenController alice;
    private WeldeRenController bob;
    private WeldeRenController carol;
    /**
     * Group id returned by createGroup in setup, used by every lookup in the tests.
     */
    private String group;

    @Before
    public void makeGroup() throws Exception {
        AndroidKeyStoreProvider.install();
        relay = new HttpRelayStub();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("cp.prefs", 0).edit().putString("cp.relayBaseURL", relay.baseUrl).commit();
        alice = device(context, "Alice");
        bob = device(context, "Bob");
        carol = device(context, "Carol");
        pair(alice, bob);
        pair(alice, carol);
        pair(bob, alice);
        pair(carol, alice);

        // Bob and Carol learn the group from the member list Alice sends them
        group = alice.messageStore().createGroup("Team", (List) alice.contacts.list.getValue());
        fetch(bob);
        fetch(carol);
        // Three members: Alice plus the two contacts she passed.
        assertEquals(3, ((GroupRecord) ((Map) carol.messageStore().channelConfigs.getValue()).get(group)).members.size());
        assertEquals("Team", ((GroupRecord) ((Map) bob.messageStore().channelConfigs.getValue()).get(group)).name);
    }

    @After
    public void stop() {
        relay.stop();
    }

    @Test
    public void aGroupMessageReachesEveryMember() throws Exception {
        // Each member must fetch after a send, because delivery only lands in the relay.
        alice.messageStore().sendGroupMessage(group, "hello team", new java.util.ArrayList());
        fetch(bob);
        fetch(carol);
        assertEquals("hello team", lastText(bob));
        assertEquals("hello team", lastText(carol));

        // Carol takes Bob's message through the member list alone
        bob.messageStore().sendGroupMessage(group, "hi all", new java.util.ArrayList());
        fetch(alice);
        fetch(carol);
        assertEquals("hi all", lastText(alice));
        assertEquals("hi all", lastText(carol));
    }

    @Test
    public void afterARotationAnOlderEpochIsRefusedAndALeaverTakesNoMore() throws Exception {
        // Alice rotates the key; Bob takes the new epoch, Carol has not fetched it yet
        groupAction(alice, false);
        fetch(bob);
        carol.messageStore().sendGroupMessage(group, "old key", new java.util.ArrayList());
        fetch(bob);
        fetch(alice);
        // Null means neither thread gained a message, so the old-epoch message was refused.
        assertNull(lastText(bob));
        assertNull(lastText(alice));

        fetch(carol);
        carol.messageStore().sendGroupMessage(group, "new key", new java.util.ArrayList());
        fetch(bob);
        assertEquals("new key", lastText(bob));

        // Bob leaves: the group and its thread go, and what comes later is refused
        groupAction(bob, true);
        assertFalse(((Map) bob.messageStore().channelConfigs.getValue()).containsKey(group));
        alice.messageStore().sendGroupMessage(group, "after", new java.util.ArrayList());
        fetch(bob);
        // Bob has no thread for the group any more, so lastText is null.
        assertNull(lastText(bob));
    }

    private static WeldeRenController device(Context context, String name) throws Exception {
        WeldeRenController app = new WeldeRenController(context);
        app.createIdentity(name);
        return app;
    }

    private static void pair(WeldeRenController own, WeldeRenController other) {
        Fingerprint fingerprint = fingerprint(other);
        own.contacts.store.saveContact(new ContactEntry(fingerprint, new ArmoredKey(fingerprint, ((Identity) other.identity.getValue()).publicKey),
                null, TrustLevel.VERIFIED, null, null));
    }

    private static Fingerprint fingerprint(WeldeRenController app) {
        return ((Identity) app.identity.getValue()).fingerprint;
    }

    /** The group menu's action (ConditionalInvoker mode 1): leave, or rotate the key. */
    private void groupAction(WeldeRenController app, boolean leave) throws Exception {
        MessageStore store = app.messageStore();
        // runBlocking blocks until the suspend action returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ConditionalInvokerKt.conditionalInvoker(leave, store, group, 1, continuation));
    }

    /** Waits for the device's mail on the relay and hands each envelope to its store as it arrives live, to the end. */
    private void fetch(WeldeRenController app) throws Exception {
        // The relay keys mailboxes by the lowercase fingerprint.
        String mailbox = fingerprint(app).value.toLowerCase();
        // Waits up to 200 × 50 ms = 10 s for the mailbox to appear.
        for (int i = 0; i < 200 && relay.inboxes.get(mailbox) == null; i++) {
            Thread.sleep(50);
        }
        // remove takes the whole mailbox, so the next fetch sees only envelopes sent after this
        // one.
        for (byte[] envelope : relay.inboxes.remove(mailbox)) {
            // Each receive is joined before the next starts, so envelopes are handled in arrival
            // order.
            Job job = app.messageStore().receive(envelope);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
        }
    }

    /** The text of the last message in the device's group thread; null when it has none from others. */
    private String lastText(WeldeRenController app) {
        ThreadRecord thread = (ThreadRecord) ((Map) app.messageStore().threads.getValue()).get(group);
        return thread == null || thread.messages.isEmpty() ? null : ((ChatMessage) thread.messages.get(thread.messages.size() - 1)).text;
    }
}
