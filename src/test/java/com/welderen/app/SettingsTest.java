package com.welderen.app;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TreeNode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
