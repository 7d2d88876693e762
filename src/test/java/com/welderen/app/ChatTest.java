package com.welderen.app;

import android.content.ClipboardManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppController;
import unnamed.TreeNode;
import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ContactEntry;
import unnamed.Fingerprint;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public final class ChatTest {
    private static final Fingerprint PEER = new Fingerprint("0123456789ABCDEF0123456789ABCDEF01234567");
    private final Screen screen = new Screen();

    @Test
    public void openAContactsChatSendATextAndGoBack() throws Exception {
        // The main screen lists the conversation under the fingerprint's first 8 characters.
        AppController app = openChat(screen);
        Context context = RuntimeEnvironment.getApplication();
        String empty = context.getString(R.string.chat_empty_title);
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

    @Test
    public void longPressMenuCopiesAndDeletesAMessage() throws Exception {
        AppController app = openChat(screen);
        Context context = RuntimeEnvironment.getApplication();
        screen.type(context.getString(R.string.chat_message), "Hello Bob").click(context.getString(R.string.chat_send)).waitFor("Hello Bob");

        longPress("Hello Bob");
        screen.click("Copy");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello Bob", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        longPress("Hello Bob");
        screen.click("Delete").waitFor(context.getString(R.string.chat_empty_title));
        assertFalse(screen.shows("Hello Bob"));
        assertTrue(app.messageStore().threadOf(new ContactEntry(PEER, null)).members.isEmpty());
    }

    @Test
    public void nicknameIsTrimmedIntoTheTitleAndDeleteChatRemovesTheThread() throws Exception {
        AppController app = openChat(screen);
        Context context = RuntimeEnvironment.getApplication();
        screen.type(context.getString(R.string.chat_message), "Hello Bob").click(context.getString(R.string.chat_send)).waitFor("Hello Bob");

        screen.click("More options").click("Nickname").type("Nickname", "  Bobby  ").click("Save");
        assertEquals("Bobby", app.contacts.store.findContact(PEER).nickname);
        assertTrue(screen.shows("Bobby"));
        assertFalse(screen.shows("0123 4567"));

        screen.click("More options").click("Delete chat");
        screen.click("Delete");
        for (int i = 0; i < 200 && app.messageStore().threadOf(new ContactEntry(PEER, null)) != null; i++) Thread.sleep(50);
        assertNull(app.messageStore().threadOf(new ContactEntry(PEER, null)));
    }

    /** Onboards, adds Bob through the controller and opens his chat from the main screen. */
    static AppController openChat(Screen screen) throws Exception {
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        AppController app = screen.activity().app;
        List requests = new ArrayList();
        requests.add(new ContactEntry(PEER, new ArmoredKey(PEER, "armored key of the peer"), "Bob", TrustLevel.UNVERIFIED, null, null));
        app.contacts.requests.setValue(requests);
        app.contacts.accept(PEER);
        screen.waitFor("0123 4567").click("0123 4567");
        return app;
    }

    private void longPress(String text) {
        TreeNode node = screen.node(text);
        while (node.onLongClick == null) node = node.parent;
        node.onLongClick.invoke();
        screen.idle();
    }
}
