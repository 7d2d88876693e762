package com.welderen.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppController;
import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ContactEntry;
import unnamed.Fingerprint;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public final class ChatTest {
    private static final Fingerprint PEER = new Fingerprint("0123456789ABCDEF0123456789ABCDEF01234567");
    private final Screen screen = new Screen();

    @Test
    public void openAContactsChatSendATextAndGoBack() throws Exception {
        // Onboarding first, as SettingsTest does, then a contact through the controller.
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        AppController app = screen.activity().app;
        List requests = new ArrayList();
        requests.add(new ContactEntry(PEER, new ArmoredKey(PEER, "armored key of the peer"), "Bob", TrustLevel.UNVERIFIED, null, null));
        app.contacts.requests.setValue(requests);
        app.contacts.accept(PEER);

        // The main screen lists the conversation under the fingerprint's first 8 characters.
        Context context = RuntimeEnvironment.getApplication();
        String empty = context.getString(R.string.chat_empty_title);
        screen.waitFor("0123 4567").click("0123 4567");
        assertTrue(screen.shows(empty));
        assertTrue(screen.shows("0123 4567"));

        screen.type(context.getString(R.string.chat_message), "Hello Bob").click(context.getString(R.string.chat_send)).waitFor("Hello Bob");
        assertFalse(screen.shows(empty));
        ThreadRecord thread = app.messageStore().threadOf(new ContactEntry(PEER, null));
        assertEquals("Hello Bob", ((ChatMessage) thread.members.get(0)).text);

        screen.activity().onBackPressed();
        screen.idle();
        assertTrue(screen.shows(context.getString(R.string.settings_title)));
        assertFalse(screen.shows("Hello Bob"));
    }
}
