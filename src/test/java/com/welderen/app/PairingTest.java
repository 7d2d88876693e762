/*
 * Pairs identities through the pairing screens and through the controller's pairing API, with an
 * HttpRelayStub set as cp.relayBaseURL before each test. Both identities live on one device as
 * accounts, so switching accounts and restarting stands in for two people. Tests check the invite
 * text, its QR image, channel invites and sending an identity to a mailbox, reading the stub's
 * inboxes to see what was posted. The relay is started in start() and stopped in stop(), so each
 * test gets an empty one.
 */
package com.welderen.app;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import unnamed.AndroidKeyStoreProvider;
import unnamed.WeldeRenController;
import unnamed.ContactController;
import unnamed.ContactEntry;
import unnamed.GroupMember;
import unnamed.GroupRecord;
import unnamed.Identity;
import unnamed.MessageStore;
import unnamed.MutableState;
import unnamed.SuspendBlock;
import unnamed.WeldeRenController;
import unnamed.ContactStore;
import unnamed.Fingerprint;
import unnamed.HttpRelayStub;
import unnamed.QrCamera;
import unnamed.TrustLevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/** Pairing two identities through the pairing screen and the app's HTTP relay (a loopback stand-in). */
@RunWith(RobolectricTestRunner.class)
public final class PairingTest {
    private final Screen screen = new Screen();
    private HttpRelayStub relay;

    @Before
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        relay = new HttpRelayStub();
        RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0).edit().putString("cp.relayBaseURL", relay.baseUrl).commit();
    }

    @After
    public void stop() {
        relay.stop();
    }

    @Test
    public void anInviteMadeByAliceAndEnteredByBobMakesEachTheOthersContact() throws Exception {
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        WeldeRenController app = screen.activity().app;
        String alice = app.getActiveFingerprint();
        // The invite is found among the visible texts by its "CPCHAN1:" prefix; the last match
        // wins.
        screen.click("Settings").click("Account").click("Pair with a contact").click("Create invite");
        String invite = null;
        for (String text : screen.texts()) {
            if (text.startsWith("CPCHAN1:")) invite = text;
        }
        assertNotNull(invite);

        // Bob, a second identity on this device, enters it; what isn't an invite is refused
        screen.activity().onBackPressed();
        // idle() runs the work the back press posts before the next click looks for "Account".
        screen.idle();
        screen.click("Account").click("Add account");
        // "Local network" appears on the main screen, so this waits until Bob is created and
        // active.
        screen.type("Your name", "Bob").click("Create identity").waitFor("Local network");
        // app is the same controller, so the active fingerprint is now Bob's.
        String bob = app.getActiveFingerprint();
        // A CPCHAN1: string that doesn't hold an invite must be refused before the real invite is
        // entered.
        screen.click("Account").click("Pair with a contact").click("Enter invite").type("Invite", "CPCHAN1:bm90IGFuIGludml0ZQ==").click("Next");
        assertTrue(screen.shows("That doesn't look like a valid invite."));
        screen.type("Invite", invite).click("Next");
        // The inviter's name and fingerprint are shown in groups of four for comparing with the
        // other device.
        assertTrue(screen.shows("Alice: " + grouped(alice)));
        // Confirming that the fingerprints match stores Alice as VERIFIED.
        screen.click("Fingerprints match").waitFor("Paired");
        assertEquals(TrustLevel.VERIFIED, app.contacts.store.findContact(new Fingerprint(alice)).trust);

        // Alice finds Bob's request in her mailbox once she is back, and accepts it
        screen.activity().onBackPressed();
        screen.idle();
        screen.click("Account").click("Alice");
        // Switching to Alice and restarting checks that the choice of account outlives the
        // restart.
        screen.restart();
        app = screen.activity().app;
        assertEquals(alice, app.getActiveFingerprint());
        screen.waitFor("Contact request: Bob " + grouped(bob));
        // The request outlives a restart; the relay handed it out once
        screen.restart();
        app = screen.activity().app;
        screen.click("Accept");
        assertNotNull(app.contacts.store.findContact(new Fingerprint(bob)));
        assertFalse(screen.shows("Accept"));

        Context context = RuntimeEnvironment.getApplication();
        // A separate ContactStore loaded for Bob's fingerprint shows that each account keeps its
        // own contacts: Bob has Alice and not himself.
        ContactStore bobs = new ContactStore(context.getFilesDir());
        bobs.loadContacts(bob);
        assertNotNull(bobs.findContact(new Fingerprint(alice)));
        assertNull(bobs.findContact(new Fingerprint(bob)));
    }

    @Test
    public void myCodeIsAQrImageOfTheInviteAndBobsScanOfItPairs() throws Exception {
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        WeldeRenController app = screen.activity().app;
        String alice = app.getActiveFingerprint();
        // The invite from the pairing API must equal the text decoded from the QR image on "My
        // code".
        String invite = app.pairing.invite();
        screen.click("Settings").click("Account").click("Pair with a contact").click("My code");
        String code = Screen.qrText(screen.node("QR code of your invite"));
        assertEquals(invite, code);
        assertTrue(screen.shows(invite));

        // Bob, a second identity on this device, scans it and pairs
        screen.activity().onBackPressed();
        screen.idle();
        screen.click("Account").click("Add account");
        screen.type("Your name", "Bob").click("Create identity").waitFor("Local network");
        screen.click("Account").click("Pair with a contact").click("Enter invite");
        // The next Scan reads Alice's code, which then goes through Next and the fingerprint check
        // as a typed invite would.
        QrCamera.show(code);
        screen.click("Scan").click("Next").click("Fingerprints match").waitFor("Paired");
        assertNotNull(app.contacts.store.findContact(new Fingerprint(alice)));
    }

    private static String grouped(String fingerprint) {
        // Adds a space after every four characters except the last group, e.g. "ABCDEFGHIJ"
        // becomes "ABCD EFGH IJ".
        return fingerprint.replaceAll("(.{4})(?!$)", "$1 ");
    }

    @Test
    public void aChannelInviteNamesTheChannelAndItsInviterPairsLikeAnInvite() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WeldeRenController alice = new WeldeRenController(context);
        alice.createIdentity("Alice");
        Identity own = (Identity) alice.identity.getValue();
        MessageStore store = alice.messageStore();
        // The state starts as "old", so a null afterwards shows it was cleared rather than left
        // alone.
        MutableState code = new MutableState("old");
        // Only an admin of a channel with invites on gets a code
        store.channelConfigs.setValue(Collections.singletonMap("g1", new GroupRecord("Walkers", true,
                Collections.singletonList(new GroupMember(own.fingerprint, own.publicKey, "Alice", false)))));
        new SuspendBlock(store, "g1", code, 12).a();
        assertNull(code.getValue());
        store.channelConfigs.setValue(Collections.singletonMap("g1", new GroupRecord("Walkers", true,
                Collections.singletonList(new GroupMember(own.fingerprint, own.publicKey, "Alice", true)))));
        new SuspendBlock(store, "g1", code, 12).a();
        // With the member marked admin, the same call leaves an invite in code.
        String invite = (String) code.getValue();
        // The invite is "CPCHAN1:" followed by Base64 JSON: c the channel id, n its name, f the
        // inviter's fingerprint.
        JSONObject json = new JSONObject(new String(Base64.getDecoder().decode(invite.substring("CPCHAN1:".length())), StandardCharsets.UTF_8));
        assertEquals("g1", json.getString("c"));
        assertEquals("Walkers", json.getString("n"));
        assertEquals(own.fingerprint.value, json.getString("f"));

        // Entered by Bob, the inviter becomes his contact (unnamed: n is the channel's name) and
        // Bob's invite waits in Alice's mailbox
        WeldeRenController bob = new WeldeRenController(context);
        bob.createIdentity("Bob");
        // pair() returns the inviter as a contact, with no name, so the channel's name is not
        // taken for a person's.
        ContactEntry contact = bob.pairing.pair(invite);
        assertEquals(own.fingerprint, contact.fingerprint);
        assertNull(contact.name);
        // Inboxes are keyed by the lowercase fingerprint; Alice's first entry parses, through
        // ContactController.parse, to Bob's fingerprint.
        String reply = new String(relay.inboxes.get(own.fingerprint.value.toLowerCase()).get(0), StandardCharsets.UTF_8);
        assertEquals(bob.getActiveFingerprint(), ContactController.parse(reply).fingerprint.value);
    }

    @Test
    public void anIdentitySentToAMailboxIsRestoredFromIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WeldeRenController alice = new WeldeRenController(context);
        alice.createIdentity("Alice");
        Identity own = (Identity) alice.identity.getValue();
        // sendIdentity posts the identity to the given mailbox and returns true on success.
        assertTrue(alice.pairing.sendIdentity("transfer-1"));
        String sent = new String(relay.inboxes.get("transfer-1").get(0), StandardCharsets.UTF_8);
        JSONObject json = new JSONObject(sent);
        assertEquals(1, json.getInt("v"));
        assertEquals(own.fingerprint.value, json.getString("fpr"));
        // sec holds the raw secret key bytes the identity keeps, Base64 encoded.
        assertArrayEquals(own.secretKey, Base64.getDecoder().decode(json.getString("sec")));

        // Another identity is active on the device that takes it; the restore brings Alice back
        WeldeRenController other = new WeldeRenController(context);
        other.createIdentity("Bob");
        // Restoring the sent JSON makes Alice the active identity even though Bob was active on
        // this controller.
        other.restoreBackup(sent, null);
        assertEquals(own.fingerprint.value, other.getActiveFingerprint());
    }
}
