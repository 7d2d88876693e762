/*
 * Checks how the app's SMS receiver handles data-SMS parts: reassembly in any order, routing of
 * the result, and rejection of bad parts. Each test builds part payloads with part(), wraps them
 * in a PDU with deliver() and broadcasts them the way the system would. The tests then read the
 * results the receiver leaves behind: the thread in the message store, files under sms/inbox and
 * sms/parts, and posted notifications. The setup turns onboarding and SMS on before every test,
 * and the last test switches SMS off to show that the receiver then takes nothing.
 */
package com.welderen.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ContactEntry;
import unnamed.MessageDirection;
import unnamed.MessageStore;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;
import unnamed.WeldeRenController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public final class SmsReceiverTest {
    private Application app;

    @Before
    public void readyWithSms() {
        // commit() writes the settings synchronously, so the receiver already sees onboarding done
        // and SMS on at the first broadcast.
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cp.prefs", 0).edit().putBoolean("cp.onboarded", true).putBoolean("cp.smsEnabled", true).commit();
        // The system delivers the broadcast, and the user allowed notifications.
        shadowOf(app).grantPermissions("android.permission.BROADCAST_SMS", "android.permission.POST_NOTIFICATIONS");
    }

    @Test
    public void envelopeFromAContactInPartsOutOfOrderReachesItsThread() throws Exception {
        AndroidKeyStoreProvider.install();
        // The running app: Bob's identity, then Alice's, the active one, with Bob as her contact.
        WeldeRenController controller = new WeldeRenController(app);
        // messageStore() returns the active identity's store, so Bob's store is captured before
        // Alice is created and becomes the active one.
        controller.createIdentity("Bob");
        MessageStore bob = controller.messageStore();
        controller.createIdentity("Alice");
        MessageStore alice = controller.messageStore();
        List requests = new ArrayList();
        // The request list is filled by hand so that accept finds Bob's entry and makes him
        // Alice's contact; his envelope then arrives from a contact and is not treated as unknown.
        requests.add(new ContactEntry(bob.localAddress, new ArmoredKey(bob.localAddress, bob.identity.publicKey), "Bob", TrustLevel.UNVERIFIED, null, null));
        controller.contacts.requests.setValue(requests);
        controller.contacts.accept(bob.localAddress);
        // Alice as a recipient entry, so Bob's store seals the envelope to her public key.
        ContactEntry me = new ContactEntry(alice.localAddress, new ArmoredKey(alice.localAddress, alice.identity.publicKey), null, TrustLevel.UNVERIFIED, null, null);
        byte[] envelope = bob.envelopeFor(me, new ChatMessage("by sms", new ArrayList(), MessageDirection.OUTGOING, System.currentTimeMillis() / 1000L, 0L, false, false));
        // An SMS carries 140 octets: 7 of port header and 9 of part header leave 124 for the envelope.
        int count = (envelope.length + 123) / 124;
        // Parts go in from last to first under message id 5, so the receiver must hold early
        // arrivals until the set is complete.
        for (int index = count - 1; index >= 0; index--) {
            deliver(part(5, index, count, Arrays.copyOfRange(envelope, index * 124, Math.min(envelope.length, index * 124 + 124))));
        }

        // Threads are keyed by the sender's address value; a readable envelope from a contact must
        // land here and leave the raw inbox empty, with no notification.
        ThreadRecord thread = (ThreadRecord) ((Map) controller.messageStore().threads.getValue()).get(bob.localAddress.value);
        assertEquals("by sms", ((ChatMessage) thread.messages.get(0)).text);
        assertEquals(0, inbox().length);
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void unreadableEnvelopeInThreePartsOutOfOrderLandsInTheInboxWithOneNotification() throws Exception {
        // Constant bytes form no valid envelope, so after reassembly the receiver must keep them
        // as a raw file in the inbox.
        byte[] envelope = new byte[300];
        Arrays.fill(envelope, (byte) 7);
        // Slices need not be 124 bytes: 120, 120 and 60 cover the 300. Index 0 arrives last, so
        // nothing may reach the inbox before it does.
        deliver(part(1, 1, 3, Arrays.copyOfRange(envelope, 120, 240)));
        deliver(part(1, 2, 3, Arrays.copyOfRange(envelope, 240, 300)));
        assertEquals(0, inbox().length);
        deliver(part(1, 0, 3, Arrays.copyOfRange(envelope, 0, 120)));

        // When complete there must be one inbox file holding the bytes in index order and no
        // stored parts left. There must also be a single notification for the whole message, not
        // one per part.
        assertEquals(1, inbox().length);
        assertArrayEquals(envelope, Files.readAllBytes(inbox()[0].toPath()));
        assertEquals(0, new File(app.getFilesDir(), "sms/parts").list().length);
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void partsWithABadHeaderOrIndexAreIgnored() throws Exception {
        // Three rejects: a first byte other than 'C', an index equal to the count, and a count of
        // zero. None of them may leave a stored part, an inbox file or a notification.
        byte[] badMarker = part(2, 0, 1, new byte[]{1, 2, 3});
        badMarker[0] = 0x44;
        deliver(badMarker);
        deliver(part(3, 1, 1, new byte[]{1, 2, 3}));
        deliver(part(4, 0, 0, new byte[]{1, 2, 3}));

        assertEquals(0, inbox().length);
        assertEquals(0, new File(app.getFilesDir(), "sms/parts").list().length);
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());

        // With SMS off in settings the receiver takes nothing.
        app.getSharedPreferences("cp.prefs", 0).edit().putBoolean("cp.smsEnabled", false).commit();
        // A well-formed single part with a fresh id, so only the SMS setting can explain why it is
        // dropped.
        deliver(part(6, 0, 1, new byte[]{1, 2, 3}));
        assertEquals(0, inbox().length);
    }

    private File[] inbox() {
        // listFiles returns null while the directory does not exist yet, which counts here as an
        // empty inbox.
        File[] files = new File(app.getFilesDir(), "sms/inbox").listFiles();
        return files == null ? new File[0] : files;
    }

    /** User data of one part: 'C', message id, part index, part count (big-endian), payload. */
    private static byte[] part(int messageId, int index, int count, byte[] payload) {
        // Nine header bytes precede the payload. write() keeps only the low 8 bits, so the shifts
        // yield big-endian bytes: id 5 gives 00 00 00 05, and index 2 gives 00 02.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x43);
        out.write(messageId >>> 24);
        out.write(messageId >>> 16);
        out.write(messageId >>> 8);
        out.write(messageId);
        out.write(index >>> 8);
        out.write(index);
        out.write(count >>> 8);
        out.write(count);
        out.writeBytes(payload);
        return out.toByteArray();
    }

    /** Sends the user data as the system does: a 3GPP SMS-DELIVER PDU, 8-bit data to port 8091. */
    private void deliver(byte[] userData) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // No SMSC; SMS-DELIVER with a user-data header; sender +15551234567.
        pdu.writeBytes(new byte[]{0x00, 0x40, 0x0B, (byte) 0x91, 0x51, 0x55, 0x21, 0x43, 0x65, (byte) 0xF7});
        // PID 0, DCS 8-bit data, time stamp 2024-12-15 14:04:00.
        pdu.writeBytes(new byte[]{0x00, 0x04, 0x42, 0x21, 0x51, 0x41, 0x40, 0x00, 0x00});
        // For 8-bit data the user-data length counts octets: the 7 header octets plus the part.
        pdu.write(7 + userData.length);
        // Header: 16-bit application ports, destination 8091, source 8091.
        pdu.writeBytes(new byte[]{0x06, 0x05, 0x04, 0x1F, (byte) 0x9B, 0x1F, (byte) 0x9B});
        pdu.writeBytes(userData);
        // Robolectric reaches the manifest receiver only with no data URI (the system adds sms://localhost:8091).
        Intent intent = new Intent(Telephony.Sms.Intents.DATA_SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        app.sendBroadcast(intent);
        // Running the main looper makes the receiver finish before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
