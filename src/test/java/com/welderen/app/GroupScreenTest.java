/*
 * Drives group features through the UI as Alice, while Bob, Carol and Dave are separate
 * controllers with their own identities, all mailing through the relay set in the shared
 * preferences. Setup onboards Alice on screen, creates Bob and Carol, and makes each of them a
 * verified contact of Alice and Alice one of theirs. Bob and Carol are never each other's
 * contacts. Tests create groups, send, invite, leave and rotate keys, then poll other controllers
 * with refreshUntil until the expected group record or last message appears. Group and thread
 * state is read from each message store's maps, keyed by group id.
 */
package com.welderen.app;

import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ConditionalInvokerKt;
import unnamed.ContactEntry;
import unnamed.GroupRecord;
import unnamed.HttpRelayStub;
import unnamed.Identity;
import unnamed.MessageStore;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;
import unnamed.WeldeRenController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Groups from the screen: Alice runs the app; Bob, Carol and Dave are other identities on this device; mail goes through the HTTP relay stand-in. */
@RunWith(RobolectricTestRunner.class)
public final class GroupScreenTest {
    private HttpRelayStub relay;
    private Screen screen;
    private WeldeRenController alice;
    private WeldeRenController bob;
    private WeldeRenController carol;

    @Before
    public void start() throws Exception {
        relay = new HttpRelayStub();
        // Set before Screen starts, so the activity's controller and every controller made later
        // use this relay.
        RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0).edit().putString("cp.relayBaseURL", relay.baseUrl).commit();
        screen = new Screen();
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        alice = screen.activity().app;
        bob = other("Bob");
        carol = other("Carol");
        // Contacts are mutual with Alice only, so Bob and Carol can learn of each other only
        // through a group's member list.
        for (WeldeRenController friend : new WeldeRenController[] {bob, carol}) {
            contact(alice, friend);
            contact(friend, alice);
        }
    }

    @After
    public void stop() {
        relay.stop();
    }

    @Test
    public void aGroupMadeOnTheMainScreenCarriesEachMembersMessagesUnderTheirNames() throws Exception {
        screen.click("New group").type("Group name", "Team").click("Bob").click("Carol").click("Create group");
        screen.type("Message", "hello team").click("Send");
        // Alice has a single group, so the first key of her channel configs is its id.
        String group = (String) ((Map) alice.messageStore().channelConfigs.getValue()).keySet().iterator().next();
        refreshUntil(bob, () -> "hello team".equals(last(bob, group).text));
        refreshUntil(carol, () -> "hello team".equals(last(carol, group).text));
        assertEquals("Alice", last(bob, group).sender);

        // Bob's message reaches Alice and Carol, who knows him from the member list alone
        bob.messageStore().sendGroupMessage(group, "hi from Bob", new java.util.ArrayList());
        refreshUntil(carol, () -> "hi from Bob".equals(last(carol, group).text));
        assertEquals("Bob", last(carol, group).sender);
        refreshUntil(alice, () -> screen.shows("hi from Bob"));
        List<String> texts = screen.texts();
        // On screen the sender label is the text right before the message, hence indexOf minus
        // one.
        assertEquals("Bob", texts.get(texts.indexOf("hi from Bob") - 1));
        screen.activity().onBackPressed();
        screen.click("Team").waitFor("hi from Bob");
    }

    @Test
    public void theInviteCodeShownInTheGroupMenuJoinsWhoEntersIt() throws Exception {
        // Created through the store with all of Alice's contacts, so the chat is opened by
        // clicking its name in the list.
        String group = alice.messageStore().createGroup("Team", (List) alice.contacts.list.getValue());
        screen.click("Team").click("More options").click("Invite code").click("Copy");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(screen.shows(code) && code.startsWith("CPCHAN1:"));

        // Dave enters it: his answer reaches Alice, who adds him and sends him the member list
        WeldeRenController dave = other("Dave");
        dave.pairing.pair(code);
        // Alice must refresh to take Dave's answer; once she counts four members she has added
        // him.
        refreshUntil(alice, () -> group(alice, group).members.size() == 4);
        refreshUntil(dave, () -> group(dave, group) != null);
        screen.type("Message", "welcome Dave").click("Send");
        refreshUntil(dave, () -> "welcome Dave".equals(last(dave, group).text));
        assertEquals("Alice", last(dave, group).sender);
    }

    @Test
    public void aMemberWhoLeftIsNotBackAfterTheNextRotation() throws Exception {
        String group = alice.messageStore().createGroup("Team", (List) alice.contacts.list.getValue());
        refreshUntil(carol, () -> group(carol, group) != null);
        MessageStore left = carol.messageStore();
        // With true, mode 1 is the leave action; runBlocking waits for the suspend call to finish
        // before the test goes on.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ConditionalInvokerKt.conditionalInvoker(true, left, group, 1, continuation));
        refreshUntil(alice, () -> group(alice, group).members.size() == 2);

        screen.click("Team").click("More options").click("Rotate key");
        // Bob's stored epoch for the group reaching 1 shows he took the rotated key.
        refreshUntil(bob, () -> group(bob, group) != null && bob.messageStore().groupEpochs.get(group) == 1);
        screen.type("Message", "after the rotation").click("Send");
        refreshUntil(bob, () -> "after the rotation".equals(last(bob, group).text));
        // A single refresh, since nothing should arrive for Carol.
        refresh(carol);
        assertFalse(((Map) carol.messageStore().channelConfigs.getValue()).containsKey(group));
        assertFalse(((Map) carol.messageStore().threads.getValue()).containsKey(group));
    }

    @Test
    public void aGroupsChatHasNoContactEntriesAndSendsWhatIsPickedToEachMember() throws Exception {
        // A contact's chat keeps its entries; a group's chat has the group's instead
        screen.click("Bob").click("More options");
        for (String entry : new String[] {"Nickname", "SMS number", "Contact info", "Disappearing messages"}) assertTrue(entry, screen.shows(entry));
        screen.click("Disappearing messages").click("Off \u00b7 Selected");
        screen.activity().onBackPressed();
        screen.click("New group").type("Group name", "Team").click("Bob").click("Carol").click("Create group");
        screen.click("More options");
        for (String entry : new String[] {"Nickname", "SMS number", "Contact info"}) assertFalse(entry, screen.shows(entry));
        assertTrue(screen.shows("Disappearing messages") && screen.shows("Invite code") && screen.shows("Leave group") && screen.shows("Rotate key"));
        screen.click("Disappearing messages").click("Off \u00b7 Selected");

        // A file alone goes out in the group's chat; each member gets its bytes
        java.io.File notes = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "meeting at noon".getBytes("UTF-8"));
        screen.click("File");
        // Hands notes.txt to the activity as the picked file, after which the chat shows its name
        // and Send is pressed.
        Screen.pick(screen.activity(), notes);
        screen.waitFor("notes.txt").click("Send");
        String group = (String) ((Map) alice.messageStore().channelConfigs.getValue()).keySet().iterator().next();
        for (WeldeRenController member : new WeldeRenController[] {bob, carol}) {
            refreshUntil(member, () -> last(member, group).attachments != null && !last(member, group).attachments.isEmpty());
            unnamed.MessageAttachment file = (unnamed.MessageAttachment) last(member, group).attachments.get(0);
            assertEquals("notes.txt", file.fileName);
            // FileHelper.resolve maps the attachment's source and name to the stored file, whose
            // bytes must match what Alice sent.
            assertEquals("meeting at noon", new String(java.nio.file.Files.readAllBytes(unnamed.FileHelper.resolve(file.source, file.fileName).toPath()), "UTF-8"));
        }
        assertEquals(1, last(alice, group).attachments.size());
    }

    /** Another identity on this device (its own controller); the app's account stays active. */
    private WeldeRenController other(String name) throws Exception {
        String active = alice.getActiveFingerprint();
        WeldeRenController app = new WeldeRenController(RuntimeEnvironment.getApplication());
        app.createIdentity(name);
        // Creating the identity can change the active account; submitting the saved fingerprint
        // makes Alice's account active again for the screen.
        alice.submit(active);
        return app;
    }

    /** The owner takes the other identity as a contact under its name. */
    private static void contact(WeldeRenController owner, WeldeRenController other) {
        Identity identity = (Identity) other.identity.getValue();
        // The display name comes from the other controller's preferences under
        // cp.name.<fingerprint>, or null when it is absent.
        String name = other.prefs.getString("cp.name." + identity.fingerprint.value, null);
        owner.contacts.store.saveContact(new ContactEntry(identity.fingerprint, new ArmoredKey(identity.fingerprint, identity.publicKey), name, TrustLevel.VERIFIED, null, null));
    }

    /** Refreshes the app (fetching its relay mail) until the check holds, for up to ten seconds; fails if it never does. */
    private static void refreshUntil(WeldeRenController app, BooleanSupplier check) throws Exception {
        // Up to 40 rounds of refresh with a 250 ms pause, about ten seconds. The check runs again
        // before sleeping, so a success costs no extra delay.
        for (int i = 0; i < 40 && !check.getAsBoolean(); i++) {
            refresh(app);
            Thread.sleep(check.getAsBoolean() ? 0 : 250);
        }
        assertTrue(check.getAsBoolean());
    }

    private static void refresh(WeldeRenController app) throws Exception {
        Job job = app.messageStore().refresh();
        // refresh returns a coroutine Job; joining it inside runBlocking makes the caller wait
        // until the fetched mail is processed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> job.join(continuation));
    }

    /**
     * Null when the app does not hold the group.
     */
    private static GroupRecord group(WeldeRenController app, String group) {
        return (GroupRecord) ((Map) app.messageStore().channelConfigs.getValue()).get(group);
    }

    /** The last message of the app's group thread. */
    private static ChatMessage last(WeldeRenController app, String group) {
        ThreadRecord thread = (ThreadRecord) ((Map) app.messageStore().threads.getValue()).get(group);
        // An absent or empty thread yields a ChatMessage built from nulls and zeros, so a check
        // comparing its text with a literal is simply false instead of throwing.
        return thread == null || thread.messages.isEmpty() ? new ChatMessage(null, null, null, 0L, 0L, false, false) : (ChatMessage) thread.messages.get(thread.messages.size() - 1);
    }
}
