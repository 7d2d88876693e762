/*
 * Robolectric tests of chat attachments, driven through the Screen helper and ChatTest.openChat.
 * The first test picks an image, a text file and an oversized file, sends them, then checks what
 * is stored and how a tap views or shares each one. The second has another MessageStore send both
 * kinds over an HttpRelayStub and checks Save as and Share on the receiving side. The third
 * decodes a stored image in each thumbnail mode. images and collect walk the composed node tree to
 * count image nodes by their description.
 */
package com.welderen.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.WeldeRenController;
import unnamed.ChatMessage;
import unnamed.ComposeHostView;
import unnamed.ContactEntry;
import unnamed.Fingerprint;
import unnamed.HttpRelayStub;
import unnamed.MessageAttachment;
import unnamed.MessageStore;
import unnamed.PickedAttachment;
import unnamed.ThreadRecord;
import unnamed.ThumbnailLoadContinuation;
import unnamed.TreeNode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public final class AttachmentTest {
    /**
     * This is the same fingerprint that ChatTest.openChat adds as a contact, so threadOf and
     * findContact find the chat it opened.
     */
    private static final Fingerprint PEER = new Fingerprint("0123456789ABCDEF0123456789ABCDEF01234567");
    /**
     * Not final, because the relay test replaces it with the screen that MessageStoreTest.onboard
     * returns.
     */
    private Screen screen = new Screen();

    @Test
    public void attachAnImageAndAFileWithinTheBudgetThenViewAndShareThem() throws Exception {
        WeldeRenController app = ChatTest.openChat(screen);
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "photo.png");
        // A 1920x1080 PNG, written with ImageIO so the test has real image bytes to attach and
        // decode.
        ImageIO.write(new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_RGB), "png", photo);
        File notes = new File(context.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "meeting at noon".getBytes(StandardCharsets.UTF_8));
        // One byte over the 50 MiB budget, sparse so the disk holds next to nothing.
        File big = new File(context.getCacheDir(), "big.bin");
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            // 50 × 1024 × 1024 + 1 = 52428801 bytes.
            out.setLength(50L * 1024 * 1024 + 1);
        }

        // pick clicks the named button, answers the picker with the given files and waits for the
        // screen to settle.
        pick("Photo or video", photo);
        screen.waitFor("photo.png");
        pick("File", notes, big);
        screen.waitFor("notes.txt");
        // Only the oversized file is refused. The toast names it and gives the limit as 50, and it
        // never appears in the draft.
        assertEquals(context.getString(R.string.chat_attachment_too_large, "big.bin", 50), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.shows("big.bin"));

        screen.click(context.getString(R.string.chat_send));
        ThreadRecord thread = null;
        // Polls up to 200 times at 50 ms, about 10 seconds, until the sent message is filed in the
        // peer's thread.
        for (int i = 0; i < 200 && (thread = app.messageStore().threadOf(new ContactEntry(PEER, null))) == null; i++) Thread.sleep(50);
        List attachments = ((ChatMessage) thread.messages.get(0)).attachments;
        assertEquals("photo.png", ((MessageAttachment) attachments.get(0)).fileName);
        assertEquals("image/png", ((MessageAttachment) attachments.get(0)).mimeType);
        assertEquals("notes.txt", ((MessageAttachment) attachments.get(1)).fileName);
        // "meeting at noon" is 7 + 1 + 2 + 1 + 4 = 15 bytes in UTF-8.
        assertEquals(15L, ((MessageAttachment) attachments.get(1)).size);

        // The thumbnail shows once decoded; a tap opens it full screen, a tap there closes it.
        screen.waitFor("photo.png");
        assertEquals(1, images("photo.png").size());
        screen.click("photo.png");
        // After the tap, two image nodes carry the description: the thumbnail first, then the
        // full-screen view. Index 1 is the view whose click closes it again.
        assertEquals(2, images("photo.png").size());
        images("photo.png").get(1).clickable().onClick.invoke();
        screen.idle();
        assertEquals(1, images("photo.png").size());

        // A tap on the file offers it to other apps through the FileProvider.
        screen.click("notes.txt");
        // The chooser wraps an ACTION_SEND with read permission granted, and the stream is a
        // content URI, so reading it back through the resolver proves the bytes are served.
        Intent chooser = shadowOf(screen.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = context.getContentResolver().openInputStream(stream)) {
            assertEquals("meeting at noon", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aContactsImageAndFileArriveAndEachCanBeSavedOrShared() throws Exception {
        // A relay stub carries events between the two stores, and the finally block stops it
        // whatever the outcome.
        HttpRelayStub relay = MessageStoreTest.relay();
        try {
            screen = MessageStoreTest.onboard("Alice");
            MessageStore bob = MessageStoreTest.other(screen, "Bob");
            MessageStoreTest.befriend(screen.activity().app, bob);
            File png = File.createTempFile("photo", ".png");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
            byte[] image = Files.readAllBytes(png.toPath());
            bob.sendMessage(MessageStoreTest.entry(screen.activity().app.messageStore()), null, Arrays.asList(new PickedAttachment("photo.png", "image/png", image),
                    new PickedAttachment("notes.txt", "text/plain", "meeting at noon".getBytes(StandardCharsets.UTF_8))));

            // Alice's refresh fetches them from the relay; the image shows inline and opens full screen
            String mailbox = screen.activity().app.messageStore().localAddress.value.toLowerCase();
            // Waits up to about 5 seconds for the relay stub to hold an inbox under the receiver's
            // address in lower case, before refresh fetches from it.
            for (int i = 0; i < 100 && relay.inboxes.get(mailbox) == null; i++) Thread.sleep(50);
            screen.activity().app.refresh();
            screen.waitFor("Bob").click("Bob").waitFor("notes.txt").waitFor("photo.png").click("photo.png");
            assertEquals(2, images("photo.png").size());
            // Back closes the full-screen image and returns to the chat.
            screen.activity().onBackPressed();

            // Save as on the file writes its bytes where the save picker points
            longPress("notes.txt");
            screen.click("Save as");
            File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.txt");
            // Screen.save answers the save picker with this file. After idle, the file must hold
            // the attachment's exact text.
            Screen.save(screen.activity(), saved);
            screen.idle();
            assertEquals("meeting at noon", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

            // Share on the image offers its bytes to other apps
            longPress("photo.png");
            screen.click("Share");
            Intent send = shadowOf(screen.activity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            try (InputStream in = screen.activity().getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
                // The shared stream must match the sender's PNG byte for byte.
                assertArrayEquals(image, in.readAllBytes());
            }
        } finally {
            relay.stop();
        }
    }

    /**
     * Climbs from the node holding the text to the nearest ancestor with a long-click handler. The
     * text must sit under one, because the walk stops only when it finds a handler.
     */
    private void longPress(String text) {
        TreeNode node = screen.node(text);
        while (node.onLongClick == null) node = node.parent;
        node.onLongClick.invoke();
        screen.idle();
    }

    @Test
    public void thumbnailsDecodeTheStoredImageWithinEachModesLimit() throws Exception {
        WeldeRenController app = ChatTest.openChat(screen);
        File png = File.createTempFile("wide", ".png");
        ImageIO.write(new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_RGB), "png", png);
        app.messageStore().sendMessage(app.contacts.store.findContact(PEER), null,
                Collections.singletonList(new PickedAttachment("wide.png", "image/png", Files.readAllBytes(png.toPath()))));
        MessageAttachment image = (MessageAttachment) ((ChatMessage) app.messageStore().threadOf(new ContactEntry(PEER, null)).messages.get(0)).attachments.get(0);
        // Full view up to 2048, preview 640, small 128: the sample halves until both sides fit.
        assertEquals("1920x1080", decode(image, 0));
        assertEquals("960x540", decode(image, 1));
        assertEquals("240x135", decode(image, 2));
    }

    private static String decode(MessageAttachment image, int mode) {
        // Runs the continuation's body directly with Unit, outside any coroutine, and treats what
        // it returns as the decoded Bitmap. The mode number selects the limit.
        Bitmap bitmap = (Bitmap) new ThumbnailLoadContinuation(image, null, mode).invokeSuspend(kotlin.Unit.INSTANCE);
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    private void pick(String button, File... files) {
        screen.click(button);
        Screen.pick(screen.activity(), files);
        screen.idle();
    }

    private List<TreeNode> images(String description) {
        List<TreeNode> out = new ArrayList<>();
        // Finds the compose host under the activity's decor view and searches from its composition
        // root.
        collect(ComposeHostView.find(screen.activity().getWindow().getDecorView()).composition.root, description, out);
        return out;
    }

    private static void collect(TreeNode node, String description, List<TreeNode> out) {
        // Visits the tree depth first, parent before children, so the list keeps tree order; the
        // image tests rely on this for their index.
        if ("image".equals(node.role) && description.equals(node.description)) out.add(node);
        for (TreeNode child : node.children) collect(child, description, out);
    }
}
