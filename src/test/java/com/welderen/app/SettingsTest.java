package com.welderen.app;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppController;
import unnamed.TreeNode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public final class SettingsTest {
    private final Screen screen = new Screen();

    /** Creates an identity and finishes onboarding, ending on the main screen. */
    private void toMainScreen() throws Exception {
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
    }

    /** The switch shown after the given text. */
    private TreeNode switchAfter(String text) {
        TreeNode label = screen.node(text);
        java.util.List<TreeNode> siblings = label.parent.children;
        for (int i = siblings.indexOf(label) + 1; i < siblings.size(); i++) {
            if ("switch".equals(siblings.get(i).role)) return siblings.get(i);
        }
        throw new AssertionError("no switch after " + text);
    }

    /** Clicks the button with this text in the open dialog. */
    private void confirm(String text) {
        TreeNode dialog = screen.node("Cancel");
        while (!"dialog".equals(dialog.role)) dialog = dialog.parent;
        for (TreeNode node : dialog.children) {
            if ("button".equals(node.role) && node.find(text) != null) node.onClick.invoke();
        }
        screen.idle();
    }

    /** The remove button of the account row showing this name, or null when it has none. */
    private TreeNode removeButton(String name) {
        for (TreeNode node : screen.node(name).parent.parent.children) {
            if ("button".equals(node.role)) return node;
        }
        return null;
    }

    @Test
    public void switchRemoveAndRenameAccounts() throws Exception {
        toMainScreen();
        AppController app = screen.activity().app;
        String alice = app.getActiveFingerprint();
        app.createIdentity("Bob");
        assertNotEquals(alice, app.getActiveFingerprint());

        // Tapping a row makes it the active identity and closes settings
        screen.click("Settings").click("Account").click("Alice");
        assertEquals(alice, app.getActiveFingerprint());
        assertTrue(screen.shows("WeldeRen"));

        // Remove asks first; cancel keeps the account, Remove drops it
        screen.click("Settings").click("Account");
        removeButton("Bob").onClick.invoke();
        screen.idle();
        assertTrue(screen.shows("Remove account?"));
        confirm("Cancel");
        assertFalse(screen.shows("Remove account?"));
        assertEquals(2, app.currentSettings().size());
        removeButton("Bob").onClick.invoke();
        screen.idle();
        confirm("Remove");
        assertEquals(1, app.currentSettings().size());
        assertFalse(screen.shows("Bob"));
        // The last account offers no remove
        assertNull(removeButton("Alice"));

        // Edit profile keeps the new name; the list shows it when opened again
        screen.click("Edit profile").type("Display name", "Alice B").click("Save");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0);
        assertEquals("Alice B", prefs.getString("cp.name." + alice, null));
        screen.click("Back").click("Account");
        assertTrue(screen.shows("Alice B"));
    }

    @Test
    public void addAccountThenSignOut() throws Exception {
        toMainScreen();
        AppController app = screen.activity().app;
        String alice = app.getActiveFingerprint();

        // Add account makes a second identity, active, and returns to settings
        screen.click("Settings").click("Account").click("Add account");
        screen.type("Your name", "Bob").click("Create identity").waitFor("Local network");
        assertNotEquals(alice, app.getActiveFingerprint());
        assertEquals(2, app.currentSettings().size());
        screen.click("Account");
        assertTrue(screen.shows("Bob"));
        assertTrue(screen.shows("Alice"));

        // Sign out after its dialog drops Bob; Alice is active again on the main screen
        screen.activity().onBackPressed();
        screen.idle();
        screen.click("Reset").click("Sign out");
        confirm("Sign out");
        assertEquals(alice, app.getActiveFingerprint());
        assertEquals(1, app.currentSettings().size());
        assertTrue(screen.shows("WeldeRen"));
    }

    @Test
    public void resetOnboardingAndResetAppAfterTheirDialogs() throws Exception {
        toMainScreen();
        screen.click("Settings").click("Reset").click("Show the welcome screens again");
        assertTrue(screen.shows("The welcome screens are shown again the next time the app opens."));
        confirm("Show again");

        // The next start shows the welcome screens again; the identity is kept
        screen.restart();
        assertTrue(screen.shows("Private messages, end to end."));
        screen.click("Next").click("Next").click("Next").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");

        // Cancel keeps everything; Reset app clears the identity and shows the welcome screens
        screen.click("Settings").click("Reset").click("Reset app");
        confirm("Cancel");
        AppController app = screen.activity().app;
        assertTrue(app.getActiveFingerprint() != null);
        screen.click("Reset app");
        confirm("Reset app");
        assertNull(app.getActiveFingerprint());
        assertNull(app.identity.getValue());
        assertTrue(screen.shows("Private messages, end to end."));
    }

    @Test
    public void openSettingsFlipLanDirectPickALanguageAndGoBack() throws Exception {
        toMainScreen();
        screen.click("Settings");
        assertTrue(screen.shows("Local network"));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cp.prefs", 0);
        assertFalse(prefs.getBoolean("cp.lanDirect", false));

        TreeNode lan = switchAfter("Send directly on the local network");
        lan.onClick.invoke();
        screen.idle();
        assertTrue(prefs.getBoolean("cp.lanDirect", false));
        assertEquals(Boolean.TRUE, switchAfter("Send directly on the local network").checked);

        screen.click("Language").click("Deutsch");
        assertEquals("de", prefs.getString("cp.lang", null));

        screen.activity().onBackPressed();
        screen.idle();
        assertTrue(screen.shows("WeldeRen"));
        assertFalse(screen.shows("Local network"));
    }
}
