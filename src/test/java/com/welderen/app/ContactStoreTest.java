/*
 * Checks that contacts persist across stores and restarts. Accepting a request through the
 * controller writes the contact to a per-profile JSON file, and a second ContactStore over the
 * same files directory reads back what was saved. Nickname and SMS edits are trimmed, and a blank
 * number clears the field. Other tests cover moving the unsuffixed contacts file into a profile
 * file, skipping incomplete entries, keeping an unparseable file aside, and reporting a failed
 * write. The UI tests drive the chat and the main-screen request list through one Screen and read
 * the results back from the controller's store.
 */
package com.welderen.app;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AndroidKeyStoreProvider;
import unnamed.WeldeRenController;
import unnamed.ArmoredKey;
import unnamed.ContactEntry;
import unnamed.ContactEntry;
import unnamed.ContactStore;
import unnamed.Fingerprint;
import unnamed.Identity;
import unnamed.TreeNode;
import unnamed.TrustLevel;
import unnamed.WeldeRenController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public final class ContactStoreTest {
    /**
     * Three distinct fingerprints used as peers; the tests only store, look up and print them.
     */
    private static final Fingerprint PEER = new Fingerprint("0123456789ABCDEF0123456789ABCDEF01234567");
    private static final Fingerprint CAROL = new Fingerprint("89ABCDEF0123456789ABCDEF0123456789ABCDEF");
    private static final Fingerprint DAVE = new Fingerprint("FEDCBA9876543210FEDCBA9876543210FEDCBA98");
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh Screen.
     */
    private final Screen screen = new Screen();

    /**
     * Runs before every test, because creating an identity in the controller needs the key
     * provider.
     */
    @Before
    public void installKeystore() {
        // The host's keystore: Robolectric has no Android Keystore.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void acceptedContactIsSavedTrimmedReloadedAndRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WeldeRenController app = new WeldeRenController(context);
        app.createIdentity("Alice");
        // The contact file is keyed by this fingerprint value, so the reloads below must pass the
        // same string to read the same file.
        String profile = ((Identity) app.identity.getValue()).fingerprint.value;

        // A contact request is accepted through the controller and lands in the contact file.
        List requests = new ArrayList();
        requests.add(new ContactEntry(PEER, new ArmoredKey(PEER, "armored key of the peer"), "Bob", TrustLevel.UNVERIFIED, null, null));
        app.contacts.requests.setValue(requests);
        app.contacts.accept(PEER);
        ContactStore store = app.contacts.store;
        // Surrounding spaces are stripped on save, which is why the reload expects "Bobby".
        store.setNickname(PEER, "  Bobby  ");
        store.setSmsNumber(PEER, "+4912345");
        // A whitespace-only number replaces "+4912345" and is stored as no number, so the reload
        // reads null.
        store.setSmsNumber(PEER, "   ");
        // Accept leaves exactly one contact, so it did not add the entry twice.
        assertEquals(1, ((List) app.contacts.list.getValue()).size());

        ContactStore reloaded = new ContactStore(context.getFilesDir());
        reloaded.loadContacts(profile);
        ContactEntry contact = reloaded.findContact(PEER);
        assertEquals("Bobby", contact.nickname);
        assertNull(contact.smsNumber);
        // The request's display name and armored key come through accept and both later edits
        // unchanged.
        assertEquals("Bob", contact.name);
        assertEquals("armored key of the peer", contact.publicKey.armored);

        app.contacts.remove(PEER);
        // loadContacts re-reads the file on an existing store, so the removal made through the
        // controller's own store is visible here.
        reloaded.loadContacts(profile);
        assertNull(reloaded.findContact(PEER));
    }

    @Test
    public void legacyFileMovesToTheProfileFileOnce() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File legacy = new File(dir, "welderen-contacts.json");
        Files.write(legacy.toPath(), ("[{\"fingerprint\":\"" + PEER.value.toLowerCase() + "\",\"armored\":\"k\",\"trust\":\"verified\"}]")
                .getBytes(StandardCharsets.UTF_8));

        ContactStore store = new ContactStore(dir);
        store.loadContacts("P1");
        assertFalse(legacy.exists());
        assertTrue(new File(dir, "welderen-contacts-P1.json").exists());
        assertEquals(TrustLevel.VERIFIED, store.findContact(PEER).trust);
    }

    @Test
    public void aBadEntryIsSkippedAnUnreadableFileIsKeptAndAFailedSaveIsReported() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File file = new File(dir, "welderen-contacts-P2.json");
        // PEER has no armored key and CAROL has one; neither carries trust, so a missing trust
        // field must not drop an entry.
        Files.write(file.toPath(), ("[{\"fingerprint\":\"" + PEER.value + "\"},{\"fingerprint\":\"" + CAROL.value + "\",\"armored\":\"k\"}]")
                .getBytes(StandardCharsets.UTF_8));
        ContactStore store = new ContactStore(dir);
        store.loadContacts("P2");
        assertNull(store.findContact(PEER));
        assertNotNull(store.findContact(CAROL));

        // A file cut short is not written over by the next save
        byte[] cut = "[{\"fingerprint\":\"0123".getBytes(StandardCharsets.UTF_8);
        // A truncated JSON array that cannot be parsed.
        Files.write(file.toPath(), cut);
        // Loading the broken file must not throw, because the save below runs on this same store.
        store.loadContacts("P2");
        store.saveContact(new ContactEntry(DAVE, new ArmoredKey(DAVE, "k"), null, TrustLevel.UNVERIFIED, null, null));
        // The .unreadable sibling holds exactly the truncated bytes, so nothing was lost when the
        // save wrote a new contact file.
        assertEquals(new String(cut, StandardCharsets.UTF_8),
                new String(Files.readAllBytes(new File(dir, "welderen-contacts-P2.json.unreadable").toPath()), StandardCharsets.UTF_8));

        // A save that cannot write the file fails to its caller
        assertTrue(file.delete() && file.mkdir());
        // The contact file's path is now a directory, so writing it must fail.
        try {
            store.saveContact(new ContactEntry(CAROL, new ArmoredKey(CAROL, "k"), null, TrustLevel.UNVERIFIED, null, null));
            // AssertionError is an Error, not an Exception, so the catch below cannot swallow this
            // failure when no exception is thrown.
            throw new AssertionError("the failed save was not reported");
        } catch (Exception expected) {
            assertTrue(expected instanceof java.io.IOException);
        }
    }

    @Test
    public void nicknameAndSmsNumberFromTheChatSurviveARestart() throws Exception {
        WeldeRenController app = mainScreenWithRequests(PEER);
        // Accept opens the new contact's chat
        screen.click("Accept");
        screen.click("More options").click("Nickname").type("Nickname", "  Bobby  ").click("Save");
        // Only the outer spaces go; the inner spaces of the number are kept, as the assert after
        // the restart shows.
        screen.click("More options").click("SMS number").type("Phone number", "+49 170 1234567  ").click("Save");

        screen.restart();
        assertTrue(screen.shows("Bobby"));
        // Read through screen.activity() again, so the value comes from the activity present after
        // the restart.
        ContactEntry contact = screen.activity().app.contacts.store.findContact(PEER);
        assertEquals("Bobby", contact.nickname);
        assertEquals("+49 170 1234567", contact.smsNumber);
        // The dialog opens on the stored number
        screen.click("Bobby").click("More options").click("SMS number");
        assertEquals("+49 170 1234567", screen.node("Phone number").text);
    }

    @Test
    public void selectedRequestsAreAcceptedAndADeletedOneIsGone() throws Exception {
        WeldeRenController app = mainScreenWithRequests(PEER, CAROL, DAVE);
        // Delete asks first; Keep leaves the request, Delete request drops it
        after("Contact request: " + grouped(DAVE), "Delete").onClick.invoke();
        screen.click("Keep");
        after("Contact request: " + grouped(DAVE), "Delete").onClick.invoke();
        screen.click("Delete request");
        assertFalse(screen.shows("Contact request: " + grouped(DAVE)));

        after("Contact request: " + grouped(PEER), "switch").onClick.invoke();
        after("Contact request: " + grouped(CAROL), "switch").onClick.invoke();
        // The second toggle deselects CAROL, so only PEER is selected.
        after("Contact request: " + grouped(CAROL), "switch").onClick.invoke();
        screen.click("Accept selected");
        assertNotNull(app.contacts.store.findContact(PEER));
        assertNull(app.contacts.store.findContact(CAROL));
        assertNull(app.contacts.store.findContact(DAVE));
        assertTrue(screen.shows("Contact request: " + grouped(CAROL)));
        assertFalse(screen.shows("Accept selected"));
    }

    /** Onboards Alice; the fingerprints wait as contact requests on the main screen. */
    private WeldeRenController mainScreenWithRequests(Fingerprint... fingerprints) throws Exception {
        // Three Next clicks pass the onboarding pages before the name field.
        screen.start().click("Next").click("Next").click("Next");
        // waitFor holds the test until the confirmation is on screen before it continues.
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        WeldeRenController app = screen.activity().app;
        List requests = new ArrayList();
        for (Fingerprint fingerprint : fingerprints) {
            requests.add(new ContactEntry(fingerprint, new ArmoredKey(fingerprint, "armored key"), null, TrustLevel.UNVERIFIED, null, null));
        }
        // Setting the live data directly makes the requests appear as if they had arrived. The
        // wait below makes sure the first one is rendered before a test clicks it.
        app.contacts.requests.setValue(requests);
        screen.waitFor("Contact request: " + grouped(fingerprints[0]));
        return app;
    }

    /** The first node after the label, among its siblings, that shows text or has this role. */
    private TreeNode after(String label, String text) {
        TreeNode node = screen.node(label);
        List<TreeNode> siblings = node.parent.children;
        // The search starts after the label's own index, so the first match belongs to this
        // request's row and not an earlier one.
        for (int i = siblings.indexOf(node) + 1; i < siblings.size(); i++) {
            // A sibling matches by its role (for example "switch") or, failing that, by a
            // descendant showing the text.
            TreeNode found = text.equals(siblings.get(i).role) ? siblings.get(i) : siblings.get(i).find(text);
            if (found != null) return found.clickable();
        }
        throw new AssertionError("nothing shows " + text + " after " + label);
    }

    /**
     * Spaces the fingerprint in blocks of four, as the request label shows it. The lookahead skips
     * the final block, so "ABCDEFGH" becomes "ABCD EFGH" with no trailing space.
     */
    private static String grouped(Fingerprint fingerprint) {
        return fingerprint.value.replaceAll("(.{4})(?!$)", "$1 ");
    }
}
