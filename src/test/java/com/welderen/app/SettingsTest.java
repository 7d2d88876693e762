/*
 * Exercises the settings screens end to end: accounts, clearing history, resets, key backup and
 * restore, the transport and SMS switches, app lock, support links and language. Each test reaches
 * the main screen through toMainScreen and then drives the UI through Screen by visible text.
 * Where the UI alone cannot set things up, the tests reach into the app's controller to create
 * identities, seed message stores or contact requests, and read back state, and they check the
 * "cp.prefs" preferences the screens write. The private helpers find switches, dialog buttons and
 * account-row buttons by climbing the node tree from a visible text.
 */
package com.welderen.app;

import android.app.KeyguardManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import unnamed.WeldeRenController;
import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ContactEntry;
import unnamed.Fingerprint;
import unnamed.MessageDirection;
import unnamed.MessageStore;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;
import unnamed.TreeNode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public final class SettingsTest {
    /**
     * JUnit builds a new instance per test method, so each test starts its own activity.
     */
    private final Screen screen = new Screen();

    /** Creates an identity and finishes onboarding, ending on the main screen. */
    private void toMainScreen() throws Exception {
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        // After the identity is ready, the remaining welcome pages and Get started end on the main
        // screen.
        screen.click("Next").click("Next").click("Next").click("Get started");
    }

    /** The switch shown after the given text. */
    private TreeNode switchAfter(String text) {
        // node throws when the text is missing, and Screen.switchAfter throws when no switch
        // follows it.
        return Screen.switchAfter(screen.node(text));
    }

    /** Flips the switch shown after the given text. */
    private void flip(String text) {
        // The callback is invoked directly, without Screen.click's enabled check, so idle must run
        // afterwards for the change to show.
        switchAfter(text).onClick.invoke();
        screen.idle();
    }

    /** Clicks the button with this text in the open dialog. */
    private void confirm(String text) {
        // The dialog is found by climbing from its Cancel text to the dialog role; only its own
        // buttons are searched, since rows behind it can carry the same text, such as "Reset app"
        // or "Sign out".
        TreeNode dialog = screen.node("Cancel");
        while (!"dialog".equals(dialog.role)) dialog = dialog.parent;
        for (TreeNode node : dialog.children) {
            if ("button".equals(node.role) && node.find(text) != null) node.onClick.invoke();
        }
        screen.idle();
    }

    /** The remove button of the account row showing this name, or null when it has none. */
    private TreeNode removeButton(String name) {
        // The name's grandparent is the account row; its first button child is the remove button,
        // and null means the row has none.
        for (TreeNode node : screen.node(name).parent.parent.children) {
            if ("button".equals(node.role)) return node;
        }
        return null;
    }

    @Test
    public void switchRemoveAndRenameAccounts() throws Exception {
        toMainScreen();
        WeldeRenController app = screen.activity().app;
        String alice = app.getActiveFingerprint();
        // createIdentity also makes the new identity active, which the next assertion checks.
        app.createIdentity("Bob");
        assertNotEquals(alice, app.getActiveFingerprint());
        String bob = app.getActiveFingerprint();
        Fingerprint peer = new Fingerprint(alice);
        // Seeds the now-active second account's store with one incoming message in a thread keyed
        // by the first account's fingerprint, so the second account has something unread.
        app.messageStore().threads.setValue(java.util.Collections.singletonMap(alice, new ThreadRecord(alice, peer, null,
                java.util.Collections.singletonList(new ChatMessage("hi", new java.util.ArrayList(), MessageDirection.INCOMING, 1L, 0L, false, false)))));

        // Tapping a row makes it the active identity and closes settings; Bob's unread message marks his row
        screen.click("Settings").click("Account").click("Alice");
        // Tapping an account row makes it active and closes settings back to the main screen.
        assertEquals(alice, app.getActiveFingerprint());
        assertTrue(screen.shows("WeldeRen"));
        // The unread count is kept per fingerprint, so the inactive second account still counts
        // its seeded message as 1.
        assertEquals(1, ((java.util.Map) app.unreadCounts.getValue()).get(bob));

        // Remove asks first; cancel keeps the account, Remove drops it
        screen.click("Settings").click("Account");
        removeButton("Bob").onClick.invoke();
        screen.idle();
        assertTrue(screen.shows("Remove account?"));
        confirm("Cancel");
        assertFalse(screen.shows("Remove account?"));
        // Cancel leaves both accounts; only the dialog's Remove drops one.
        assertEquals(2, app.accountEntries().size());
        removeButton("Bob").onClick.invoke();
        screen.idle();
        confirm("Remove");
        assertEquals(1, app.accountEntries().size());
        assertFalse(screen.shows("Bob"));
        // The last account offers no remove
        assertNull(removeButton("Alice"));

        // Edit profile starts from the name and keeps the new one; the list shows it when opened again
        screen.click("Edit profile");
        // The field starts filled with the current display name.
        assertEquals("Alice", screen.node("Display name").text);
        screen.type("Display name", "Alice B").click("Save");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0);
        // The name is stored under "cp.name." followed by the account's fingerprint.
        assertEquals("Alice B", prefs.getString("cp.name." + alice, null));
        screen.click("Back").click("Account");
        assertTrue(screen.shows("Alice B"));
    }

    @Test
    public void addAccountThenSignOut() throws Exception {
        toMainScreen();
        WeldeRenController app = screen.activity().app;
        String alice = app.getActiveFingerprint();

        // Add account makes a second identity, active, and returns to settings
        screen.click("Settings").click("Account").click("Add account");
        // Creating an identity from Add account returns to settings, where the "Local network" row
        // shows, rather than to the welcome pages.
        screen.type("Your name", "Bob").click("Create identity").waitFor("Local network");
        assertNotEquals(alice, app.getActiveFingerprint());
        assertEquals(2, app.accountEntries().size());
        screen.click("Account");
        assertTrue(screen.shows("Bob"));
        assertTrue(screen.shows("Alice"));

        // Sign out after its dialog drops Bob; Alice is active again on the main screen
        screen.activity().onBackPressed();
        screen.idle();
        screen.click("Reset").click("Sign out");
        confirm("Sign out");
        // Signing out drops the active account, and the one remaining, the first, becomes active
        // again.
        assertEquals(alice, app.getActiveFingerprint());
        assertEquals(1, app.accountEntries().size());
        assertTrue(screen.shows("WeldeRen"));
    }

    @Test
    public void clearHistoryResetOnboardingAndResetAppAfterTheirDialogs() throws Exception {
        toMainScreen();
        // Clear message history: confirm, then the done dialog; the threads and attachment files are gone
        WeldeRenController app = screen.activity().app;
        String active = app.getActiveFingerprint();
        Fingerprint peer = new Fingerprint("0123456789ABCDEF0123456789ABCDEF01234567");
        // A second account on the device keeps a chat too
        app.createIdentity("Carol");
        MessageStore other = app.messageStore();
        // The extra account gets a thread and saves it to its file, so the clear can be checked
        // against data of an account that is not active.
        other.threads.setValue(java.util.Collections.singletonMap(peer.value, new ThreadRecord(peer.value, peer, "Bob", new java.util.ArrayList())));
        other.save();
        // submit with the first fingerprint switches back, so the store below belongs to the
        // active account.
        app.submit(active);
        MessageStore store = app.messageStore();
        store.threads.setValue(java.util.Collections.singletonMap(peer.value, new ThreadRecord(peer.value, peer, "Bob", new java.util.ArrayList())));
        // A file in the attachments folder under the app's files dir, which the clear is expected
        // to delete.
        java.io.File attachment = new java.io.File(app.context.getFilesDir(), "attachments/photo.jpg");
        attachment.getParentFile().mkdirs();
        attachment.createNewFile();
        screen.click("Settings").click("Clear message history");
        assertTrue(screen.shows("All messages on this device are deleted. This can't be undone."));
        confirm("Clear");
        screen.waitFor("History cleared");
        assertTrue(((java.util.Map) store.threads.getValue()).isEmpty());
        assertFalse(attachment.exists());
        // The inactive account's saved file now holds an empty threads array, so clearing covers
        // every account on the device, not just the active one.
        assertEquals(0, new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(other.savedFile.toPath()))).getJSONArray("threads").length());
        app.submit(other.localAddress.value);
        // Switching to the other account loads its store from that emptied file, and the store has
        // no threads.
        assertTrue(((java.util.Map) app.messageStore().threads.getValue()).isEmpty());
        // Switches back so the rest of the test runs as the first account.
        app.submit(active);
        screen.click("OK");
        assertFalse(screen.shows("History cleared"));

        screen.click("Reset").click("Show the welcome screens again");
        assertTrue(screen.shows("The welcome screens are shown again the next time the app opens."));
        confirm("Show again");

        // The next start shows the welcome screens again; the identity is kept
        screen.restart();
        assertTrue(screen.shows("Private messages, end to end."));
        // No name is typed: the kept identity makes the ready text appear after the third Next
        // without creating one.
        screen.click("Next").click("Next").click("Next").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");

        // Cancel keeps everything; Reset app clears the identity and shows the welcome screens
        screen.click("Settings").click("Reset").click("Reset app");
        confirm("Cancel");
        // The restart built a new activity, so the controller is read again from it before
        // checking state.
        app = screen.activity().app;
        assertTrue(app.getActiveFingerprint() != null);
        screen.click("Reset app");
        confirm("Reset app");
        // Reset app clears both the active fingerprint and the identity value.
        assertNull(app.getActiveFingerprint());
        assertNull(app.identity.getValue());
        assertTrue(screen.shows("Private messages, end to end."));
    }

    @Test
    public void aBackupMadeWithAPassphraseRestoresTheIdentityAfterAResetAndOnlyWithThatPassphrase() throws Exception {
        toMainScreen();
        WeldeRenController app = screen.activity().app;
        String alice = app.getActiveFingerprint();
        screen.click("Settings").click("Account").click("Back up key");
        // Make backup stays disabled while the passphrase field is empty.
        assertFalse(screen.node("Make backup").clickable().enabled);
        screen.type("Passphrase", "correct horse").click("Make backup").click("Copy");
        // Copy puts the backup text on the clipboard; it is read back as the input for the restore
        // later.
        String backup = ((ClipboardManager) app.context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        screen.click("Done").click("Reset").click("Reset app");
        confirm("Reset app");
        assertNull(app.identity.getValue());

        // The restore page takes the backup; a wrong passphrase gets its error
        screen.click("Next").click("Next").click("Next").click("Restore backup").type("Backup", backup).type("Passphrase", "wrong").click("Restore");
        // A wrong passphrase shows its error and leaves no identity set.
        screen.waitFor("Wrong passphrase for this key.");
        assertNull(app.identity.getValue());
        screen.type("Passphrase", "correct horse").click("Restore").waitFor("Your identity is ready");
        // The restore shows the first 32 characters of the fingerprint in groups of 8 separated by
        // spaces; the regex adds a space after each 8 characters unless the line ends there, so 32
        // characters give four groups with three spaces.
        assertTrue(screen.shows(alice.substring(0, 32).replaceAll("(.{8})(?!$)", "$1 ")));
        assertEquals(alice, app.getActiveFingerprint());
        // The restored key, unlocked with the passphrase the vault keeps, seals and opens a message
        unnamed.Identity own = (unnamed.Identity) app.identity.getValue();
        unnamed.ContactStore pgp = app.messageStore().pgp;
        // Encrypts to the restored identity's own public key, so the restored private key must be
        // usable for the decrypt below.
        byte[] sealed = pgp.encryptFor("hello".getBytes(), new unnamed.ArmoredKey(own.fingerprint, own.publicKey));
        // decrypt opens the message, and verifyMessage checks it against the same public key and
        // gives back the plain text.
        assertEquals("hello", new String(unnamed.Helpers.verifyMessage(pgp.decrypt(sealed), own.publicKey)));
    }

    @Test
    public void flipEachSwitchAndTheTransportsFollowPickALanguageAndGoBack() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0);
        // Nostr and WAN direct point at addresses on this machine
        prefs.edit().putString("cp.nostrRelays", "ws://127.0.0.1:1").putString("cp.stunServer", "127.0.0.1:1").commit();
        toMainScreen();
        WeldeRenController app = screen.activity().app;
        screen.click("Settings");
        assertTrue(screen.shows("Local network"));

        // LAN direct on starts discovery; skip-relay is stored for delivery to read
        flip("Send directly on the local network");
        assertTrue(prefs.getBoolean("cp.lanDirect", false));
        // The switch's checked value follows the stored setting, read here as Boolean.TRUE.
        assertEquals(Boolean.TRUE, switchAfter("Send directly on the local network").checked);
        assertTrue(app.discovery.started);
        flip("Skip the relay when a contact is nearby");
        assertTrue(prefs.getBoolean("cp.lanSkipRelay", false));

        // WAN direct on starts the hole-punching manager, and again on the next start; off stops it
        flip("Direct connection over the internet");
        assertTrue(prefs.getBoolean("cp.wanDirect", false));
        assertNotNull(app.wan.manager);
        // The manager is stopped here, so the one seen after the restart was started again from
        // the stored cp.wanDirect.
        app.wan.stop();
        screen.restart();
        // After the restart the controller is read again from the new activity.
        app = screen.activity().app;
        assertNotNull(app.wan.manager);
        screen.click("Settings");
        flip("Direct connection over the internet");
        assertFalse(prefs.getBoolean("cp.wanDirect", true));
        assertNull(app.wan.manager);

        // Nostr on connects the pool; off disconnects it
        flip("Nostr relays");
        assertTrue(prefs.getBoolean("cp.nostr", false));
        assertTrue(app.relayClient.running);
        flip("Nostr relays");
        assertFalse(app.relayClient.running);

        // LAN direct off stops discovery
        flip("Send directly on the local network");
        assertFalse(app.discovery.started);

        // SMS asks for the permission; denied, SMS receiving stays off; granted, it is on
        flip("Receive messages by SMS");
        // Turning SMS on asks for RECEIVE_SMS before it stores anything.
        assertEquals("android.permission.RECEIVE_SMS", shadowOf(screen.activity()).getLastRequestedPermission().requestedPermissions[0]);
        Screen.answerPermission(screen.activity(), false);
        screen.idle();
        // A denied request stores false, so SMS receiving stays off.
        assertFalse(prefs.getBoolean("cp.smsEnabled", true));
        flip("Receive messages by SMS");
        Screen.answerPermission(screen.activity(), true);
        screen.idle();
        assertTrue(prefs.getBoolean("cp.smsEnabled", false));
        // After the grant, both the stored flag and the switch show SMS as on.
        assertEquals(Boolean.TRUE, switchAfter("Receive messages by SMS").checked);

        // App lock on the account page
        screen.click("Account");
        flip("App lock");
        // current reports the lock setting at once, without a restart.
        assertTrue(app.appLock.current());
        screen.activity().onBackPressed();
        screen.idle();

        screen.click("Language").click("Deutsch");
        assertEquals("de", prefs.getString("cp.lang", null));
        // Choosing a language also sets the JVM default locale, not just the stored cp.lang.
        assertEquals("de", java.util.Locale.getDefault().getLanguage());
        assertTrue(screen.shows("Deutsch"));

        screen.activity().onBackPressed();
        screen.idle();
        assertTrue(screen.shows("WeldeRen"));
        // Back from settings returns to the main screen, where the settings-only "Local network"
        // row is gone.
        assertFalse(screen.shows("Local network"));
    }

    @Test
    public void appLockHidesTheAppUntilTheScreenLockIsConfirmed() throws Exception {
        toMainScreen();
        screen.click("Settings").click("Account");
        flip("App lock");
        // A device with no screen lock has nothing to confirm: the app opens
        screen.restart();
        // Without a secure screen lock nothing can be confirmed, so the locked app still opens.
        assertTrue(screen.shows("WeldeRen"));

        // With a screen lock, a start shows nothing until it is confirmed; a cancel keeps it hidden
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        screen.restart();
        // An empty text list means nothing is drawn while the confirmation is pending.
        assertTrue(screen.texts().isEmpty());
        Screen.answerScreenLock(screen.activity(), false);
        // A cancelled confirmation keeps the screen empty.
        assertTrue(screen.texts().isEmpty());
        // A return from the background asks again
        screen.controller.pause().stop().restart().resume();
        Screen.answerScreenLock(screen.activity(), true);
        assertTrue(screen.shows("WeldeRen"));
        screen.controller.pause().stop().restart().resume();
        screen.idle();
        // After a confirmed unlock, the next return from the background hides the app once more.
        assertTrue(screen.texts().isEmpty());
    }

    @Test
    public void supportMoreAndEducationOpenTheirPagesAndLinks() throws Exception {
        toMainScreen();
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        screen.click("Settings").click("Support").click("Send feedback");
        // Send feedback starts a mailto SENDTO intent with the feedback subject.
        Intent mail = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("WeldeRen feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        screen.click("Privacy policy");
        assertEquals("https://family.example/privacy", shadowApp.getNextStartedActivity().getDataString());
        screen.click("Terms of use");
        assertEquals("https://family.example/terms", shadowApp.getNextStartedActivity().getDataString());

        // The security education screen; system back returns to settings
        screen.click("Learn about security");
        assertTrue(screen.shows("Your keys"));
        assertTrue(screen.shows("End-to-end encryption"));
        screen.activity().onBackPressed();
        screen.idle();
        assertTrue(screen.shows("Local network"));

        screen.click("More from us").click("Alder");
        Intent view = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://alder.example", view.getDataString());
        // With no app to open a link, nothing starts and the app carries on
        shadowApp.checkActivities(true);
        screen.click("Birch");
        assertNull(shadowApp.getNextStartedActivity());
        assertTrue(screen.shows("Birch"));
    }

    @Test
    public void theChosenLanguageShowsAfterARestart() throws Exception {
        // The language is chosen on the third welcome page, before any identity exists.
        screen.start().click("Next").click("Next").click("Deutsch");
        screen.restart();
        // The restart shows the welcome text in German, so the choice was stored and reapplied at
        // start.
        assertTrue(screen.shows("Private Nachrichten, Ende zu Ende."));
        screen.click("Weiter").click("Weiter").click("Weiter");
        screen.type("Dein Name", "Alice").click("Identität erstellen").waitFor("Deine Identität ist bereit");
        screen.click("Weiter").click("Weiter").click("Weiter").click("Los geht's");
        assertTrue(screen.shows("Einstellungen"));

        // A contact's chat and its menu
        WeldeRenController app = screen.activity().app;
        Fingerprint peer = new Fingerprint("0123456789ABCDEF0123456789ABCDEF01234567");
        // Seeds one pending contact request and accepts it through the contacts controller rather
        // than the UI.
        app.contacts.requests.setValue(java.util.List.of(new ContactEntry(peer, new ArmoredKey(peer, "armored key"), "Bob", TrustLevel.UNVERIFIED, null, null)));
        app.contacts.accept(peer);
        // The accepted contact reaches the chat list asynchronously, so waitFor polls before the
        // row is opened.
        screen.waitFor("Bob").click("Bob").click("Weitere Optionen");
        assertTrue(screen.shows("Noch keine Nachrichten"));
        assertTrue(screen.shows("Spitzname"));
        assertTrue(screen.shows("Selbstlöschende Nachrichten"));
        // Back closes the menu, then the chat
        screen.activity().onBackPressed();
        screen.idle();
        screen.activity().onBackPressed();
        screen.idle();

        screen.click("Einstellungen").click("Sprache").click("Español");
        // The Spanish choice also survives a restart and replaces the German texts.
        screen.restart();
        assertTrue(screen.shows("Ajustes"));
        assertFalse(screen.shows("Einstellungen"));
    }
}
