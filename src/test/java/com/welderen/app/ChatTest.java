/*
 * Robolectric tests of the chat screen, driven through the Screen helper. openChat onboards a
 * user, injects a contact request for a fixed fingerprint, accepts it through the controller and
 * opens the chat. Each test then types, clicks or long-presses and checks both what the screen
 * shows and what the message store or contact store holds. The export test decrypts the shared
 * file with Bouncy Castle to prove the passphrase was used.
 */
package com.welderen.app;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPPBEEncryptedData;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;
import org.bouncycastle.openpgp.operator.bc.BcPBEDataDecryptorFactory;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WeldeRenController;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public final class ChatTest {
    /**
     * 40 hex characters. Until a nickname is set, the chat title shows its first eight as 0123
     * 4567.
     */
    private static final Fingerprint PEER = new Fingerprint("0123456789ABCDEF0123456789ABCDEF01234567");
    private final Screen screen = new Screen();

    @Test
    public void openAContactsChatSendATextAndGoBack() throws Exception {
        // The main screen lists the conversation under the fingerprint's first 8 characters.
        WeldeRenController app = openChat(screen);
        Context context = RuntimeEnvironment.getApplication();
        String empty = context.getString(R.string.chat_empty_title);
        assertTrue(screen.shows(empty));
        assertTrue(screen.shows("0123 4567"));

        // Two sends in a row are filed in the order they were made.
        screen.type(context.getString(R.string.chat_message), "Hello Bob").click(context.getString(R.string.chat_send));
        screen.type(context.getString(R.string.chat_message), "How are you").click(context.getString(R.string.chat_send)).waitFor("How are you");
        assertFalse(screen.shows(empty));
        ThreadRecord thread = app.messageStore().threadOf(new ContactEntry(PEER, null));
        assertEquals("Hello Bob", ((ChatMessage) thread.messages.get(0)).text);
        assertEquals("How are you", ((ChatMessage) thread.messages.get(1)).text);

        screen.activity().onBackPressed();
        screen.idle();
        // Back leaves the chat, and the settings title marks the main screen.
        assertTrue(screen.shows(context.getString(R.string.settings_title)));
        assertFalse(screen.shows("Hello Bob"));
    }

    @Test
    public void longPressMenuCopiesQuotesAndDeletesAMessage() throws Exception {
        WeldeRenController app = openChat(screen);
        Context context = RuntimeEnvironment.getApplication();
        screen.type(context.getString(R.string.chat_message), "Hello Bob").click(context.getString(R.string.chat_send)).waitFor("Hello Bob");

        longPress("Hello Bob");
        screen.click("Copy");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello Bob", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Reply quotes the message at the start of the draft.
        longPress("Hello Bob");
        screen.click("Reply");
        // Reply puts "> ", the quoted text and a newline at the start of the draft.
        assertEquals("> Hello Bob\n", screen.node(context.getString(R.string.chat_message)).text);

        longPress("Hello Bob");
        screen.click("Delete").waitFor(context.getString(R.string.chat_empty_title));
        assertFalse(screen.shows("Hello Bob"));
        // Deleting a message empties the thread but leaves it in place, unlike Delete chat below,
        // where threadOf becomes null.
        assertTrue(app.messageStore().threadOf(new ContactEntry(PEER, null)).messages.isEmpty());
    }

    @Test
    public void nicknameIsTrimmedIntoTheTitleAndDeleteChatRemovesTheThread() throws Exception {
        WeldeRenController app = openChat(screen);
        Context context = RuntimeEnvironment.getApplication();
        screen.type(context.getString(R.string.chat_message), "Hello Bob").click(context.getString(R.string.chat_send)).waitFor("Hello Bob");

        // The typed name has two spaces on each side. It is stored and shown as Bobby, and it
        // replaces the grouped fingerprint in the title.
        screen.click("More options").click("Nickname").type("Nickname", "  Bobby  ").click("Save");
        assertEquals("Bobby", app.contacts.store.findContact(PEER).nickname);
        assertTrue(screen.shows("Bobby"));
        assertFalse(screen.shows("0123 4567"));

        screen.click("More options").click("Delete chat");
        screen.click("Delete");
        // The thread may be removed after the click returns, so the test polls up to about 10
        // seconds before asserting it is gone.
        for (int i = 0; i < 200 && app.messageStore().threadOf(new ContactEntry(PEER, null)) != null; i++) Thread.sleep(50);
        assertNull(app.messageStore().threadOf(new ContactEntry(PEER, null)));
    }

    @Test
    public void disappearingTimerOffersItsOptionsAndTimesNewMessages() throws Exception {
        WeldeRenController app = openChat(screen);
        Context context = RuntimeEnvironment.getApplication();
        screen.click("More options").click("Disappearing messages");
        // The current option is marked with a middle dot and the selected string, and off is the
        // starting choice. Each of the other five timers must be listed.
        assertTrue(screen.shows(context.getString(R.string.chat_disappearing_off) + " \u00b7 " + context.getString(R.string.common_selected)));
        for (int option : new int[] {R.string.chat_disappearing_1h, R.string.chat_disappearing_6h, R.string.chat_disappearing_1d, R.string.chat_disappearing_1w,
                R.string.chat_disappearing_4w}) {
            assertTrue(screen.shows(context.getString(option)));
        }
        // Once chosen, the timer shows with its mark in the chat title.
        screen.click(context.getString(R.string.chat_disappearing_6h)).waitFor("\u23f1 " + context.getString(R.string.chat_disappearing_6h));

        // A message sent now expires in six hours and counts down in whole hours (6h, or 5h a second later).
        screen.type(context.getString(R.string.chat_message), "Hello Bob").click(context.getString(R.string.chat_send)).waitFor("Hello Bob");
        ChatMessage message = (ChatMessage) app.messageStore().threadOf(new ContactEntry(PEER, null)).messages.get(0);
        // 6 × 3600 = 21600, so sentAt and expiresAt are counted in seconds.
        assertEquals(21600L, message.expiresAt - message.sentAt);
        assertTrue(screen.shows("\u23f1 6h") || screen.shows("\u23f1 5h"));
    }

    @Test
    public void exportChecksThePassphraseTwiceThenSharesTheEncryptedChat() throws Exception {
        openChat(screen);
        Context context = RuntimeEnvironment.getApplication();
        screen.type(context.getString(R.string.chat_message), "Hello Bob").click(context.getString(R.string.chat_send)).waitFor("Hello Bob");
        screen.click("More options").click("Export chat");
        assertTrue(screen.shows("TXT \u00b7 " + context.getString(R.string.common_selected)));
        assertTrue(screen.shows("JSON"));

        // Export is refused with no passphrase, then with a repeat that differs by one letter.
        // Only a matching pair closes the dialog.
        screen.click("Export");
        assertTrue(screen.shows(context.getString(R.string.export_need_passphrase)));
        screen.type("Passphrase", "correct horse").type("Repeat passphrase", "correct hose").click("Export");
        assertTrue(screen.shows(context.getString(R.string.export_passphrase_mismatch)));
        screen.type("Repeat passphrase", "correct horse").click("Export");
        assertFalse(screen.shows("Repeat passphrase"));

        Intent chooser = shadowOf(screen.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(context.getString(R.string.export_share_chooser), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared file is typed as PGP-encrypted, and its stream is read back through the
        // content resolver.
        assertEquals("application/pgp-encrypted", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = context.getContentResolver().openInputStream(stream)) {
            String text = decrypt(in, "correct horse".toCharArray());
            // Each exported line has the sender and text after a closing bracket, and the user's
            // own messages are labelled Me.
            assertTrue(text, text.contains("] Me: Hello Bob"));
        }
    }

    /** Opens a passphrase-encrypted, armored OpenPGP message. */
    private static String decrypt(InputStream armored, char[] passphrase) throws Exception {
        // PGPUtil.getDecoderStream removes the ASCII armor. The first object must be the encrypted
        // data list, and its first entry must be passphrase-encrypted.
        PGPEncryptedDataList list = (PGPEncryptedDataList) new BcPGPObjectFactory(PGPUtil.getDecoderStream(armored)).nextObject();
        PGPPBEEncryptedData data = (PGPPBEEncryptedData) list.get(0);
        InputStream clear = data.getDataStream(new BcPBEDataDecryptorFactory(passphrase, new BcPGPDigestCalculatorProvider()));
        // The decrypted stream is read as literal data straight away, so the export must not wrap
        // its text in a compressed packet, or this cast fails.
        PGPLiteralData literal = (PGPLiteralData) new BcPGPObjectFactory(clear).nextObject();
        return new String(literal.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Onboards, adds Bob through the controller and opens his chat from the main screen. */
    static WeldeRenController openChat(Screen screen) throws Exception {
        // Three Next clicks pass the intro, then a name is typed and the identity is created. Four
        // more steps finish onboarding before the main screen shows.
        screen.start().click("Next").click("Next").click("Next");
        screen.type("Your name", "Alice").click("Create identity").waitFor("Your identity is ready");
        screen.click("Next").click("Next").click("Next").click("Get started");
        WeldeRenController app = screen.activity().app;
        List requests = new ArrayList();
        // One unverified request named Bob is placed in the contact requests and accepted by
        // fingerprint, so the contact appears without any relay traffic.
        requests.add(new ContactEntry(PEER, new ArmoredKey(PEER, "armored key of the peer"), "Bob", TrustLevel.UNVERIFIED, null, null));
        app.contacts.requests.setValue(requests);
        app.contacts.accept(PEER);
        // Waits for the contact in the main list and opens its chat. AttachmentTest reuses this
        // method.
        screen.waitFor("Bob").click("Bob");
        return app;
    }

    /**
     * Climbs from the text's node to the nearest ancestor with a long-click handler. The text must
     * sit under one, because the walk stops only when it finds a handler.
     */
    private void longPress(String text) {
        TreeNode node = screen.node(text);
        while (node.onLongClick == null) node = node.parent;
        node.onLongClick.invoke();
        screen.idle();
    }
}
