/*
 * Drives the settings screens through Screen by their visible text and checks both what they show
 * and what they write to the "cp.prefs" shared preferences. Each test first runs toSettings, which
 * creates an identity and passes onboarding, so later clicks start on the settings screen. The
 * relay editor test also reads the app's RelayClient to see whether its pool runs and how many
 * relays it holds. The server tests cover the check against a local HTTP stub and a closed port,
 * and the confirm-then-save flow for the base URL.
 */
package com.welderen.app;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HttpRelayStub;
import unnamed.RelayClient;
import unnamed.TreeNode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public final class RelaySettingsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Screen and
     * starts its own activity.
     */
    private final Screen screen = new Screen();
    /**
     * Mode 0 is MODE_PRIVATE; the tests read the app's keys here directly to see what the screens
     * stored.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0);

    /** Creates an identity, finishes onboarding and opens settings. */
    private void toSettings() throws Exception {
        // The three Next clicks pass the welcome pages that come before the name field.
        screen.start().click("Next").click("Next").click("Next");
        // Identity creation finishes in the background, so waitFor polls until the ready text
        // appears.
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        // The last welcome pages and Get started lead to the main screen, where Settings opens.
        screen.click("Next").click("Next").click("Next").click("Get started").click("Settings");
    }

    /** The Add or Save button: the enclosing button of this text. */
    private TreeNode button(String text) {
        // node throws an AssertionError listing the on-screen texts when the text is absent; the
        // loop then climbs parents until one has the button role, and a text with no button above
        // it ends in a NullPointerException on a null parent.
        TreeNode node = screen.node(text);
        while (!"button".equals(node.role)) node = node.parent;
        return node;
    }

    @Test
    public void editorAddsRefusesRemovesAndSavesThePool() throws Exception {
        toSettings();
        RelayClient client = screen.activity().app.relayClient;
        String field = "Relay address (wss://…)";
        screen.click("Edit relays");
        // A bad scheme is refused
        screen.type(field, "http://127.0.0.1:1");
        // Only ws and wss are accepted, so an http address leaves Add disabled and the stored list
        // untouched.
        assertFalse(button("Add").enabled);
        // With Nostr off, adding and removing only save the list
        screen.type(field, "ws://127.0.0.1:1").click("Add").click("Remove").click("Remove");
        // The stored list holds just the added address, and with Nostr off the editor only saves
        // and never starts the client.
        assertEquals("ws://127.0.0.1:1", prefs.getString("cp.nostrRelays", null));
        assertFalse(client.running);
        // The same address again is refused
        screen.type(field, "ws://127.0.0.1:1");
        // An address already in the list disables Add, so duplicates never reach the stored list.
        assertFalse(button("Add").enabled);

        // Nostr on starts the pool; adding a relay restarts it with both
        screen.click("Back");
        TreeNode label = screen.node("Nostr relays");
        // The Nostr toggle is the sibling right after its label; its onClick is called directly,
        // so idle must run before the client state is read.
        label.parent.children.get(label.parent.children.indexOf(label) + 1).onClick.invoke();
        screen.idle();
        assertTrue(client.running);
        screen.click("Edit relays").type(field, "wss://127.0.0.1:2").click("Add");
        // The list is stored in insertion order joined by commas: the earlier ws entry, then the
        // new wss one.
        assertEquals("ws://127.0.0.1:1,wss://127.0.0.1:2", prefs.getString("cp.nostrRelays", null));
        assertTrue(client.pool.getConnected());
        // Adding while Nostr is on rebuilds the pool with every stored relay, here 2.
        assertEquals(2, client.pool.getRelays().size());

        // Removing both saves an empty list and stops the pool
        screen.click("Remove").click("Remove");
        // An emptied list is saved as the empty string, not removed, so getString returns ""
        // rather than the null default.
        assertEquals("", prefs.getString("cp.nostrRelays", null));
        assertFalse(client.running);
        assertFalse(client.pool.getConnected());
    }

    @Test
    public void checkShowsWhetherTheServerAnswers() throws Exception {
        HttpRelayStub relay = new HttpRelayStub();
        toSettings();
        String field = "Relay server (https://…)";
        screen.click("Relays").type(field, relay.baseUrl).click("Check");
        // Any HTTP reply counts as an answer, even an error status such as the stub's 404.
        screen.waitFor("The server answered (HTTP 404).");
        // A closed port on this machine does not answer
        screen.type(field, "https://127.0.0.1:1").click("Check");
        screen.waitFor("No answer from the server.");
    }

    @Test
    public void serverScreenRefusesABadBaseUrlAndStoresAGoodOne() throws Exception {
        toSettings();
        String field = "Relay server (https://…)";
        screen.click("Relays").type(field, "ftp://bad");
        assertTrue(screen.shows("Use an https:// address with a host name."));
        assertFalse(button("Save").enabled);
        // A refused URL is never written, so the key stays absent and getString gives the null
        // default.
        assertNull(prefs.getString("cp.relayBaseURL", null));

        screen.type(field, "https://relay.test.local:8443").click("Save");
        // A valid https address with host and port does not save at once; Save first opens a
        // confirmation dialog.
        assertTrue(screen.shows("Change relay server?"));
        // Save in the dialog stores the address
        TreeNode dialog = screen.node("Cancel");
        while (!"dialog".equals(dialog.role)) dialog = dialog.parent;
        // The server screen has its own Save button behind the dialog, so only the dialog's
        // children are searched and its Save is invoked directly.
        for (TreeNode node : dialog.children) {
            if ("button".equals(node.role) && node.find("Save") != null) node.onClick.invoke();
        }
        screen.idle();
        // The base URL is stored only after the dialog's Save, stored exactly as typed.
        assertEquals("https://relay.test.local:8443", prefs.getString("cp.relayBaseURL", null));
        // The notice follows; OK leaves the server screen
        assertTrue(screen.shows("Relay server saved"));
        screen.click("OK");
        assertFalse(screen.shows("Relay server saved"));
        // The "Local network" row belongs to the settings list, so its presence shows OK returned
        // there.
        assertTrue(screen.shows("Local network"));
    }
}
