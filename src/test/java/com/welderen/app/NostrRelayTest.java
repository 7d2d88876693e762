/*
 * Runs the Nostr transport end to end against a local NostrRelayStub: a bare RelayClient publish
 * reaching a subscriber, two WeldeRenController devices messaging each other with the HTTP relay
 * unreachable, and a pool reconnecting after the relay drops it. Relay URLs reach the code through
 * the "cp.nostrRelays" preference or as a list passed to start(). The first test checks signing
 * without trusting the client: it rebuilds the serialized event, hashes it to compare the id, and
 * checks the signature with verifySchnorr on the Secp256k1 helpers. Each test stops its clients
 * before closing the relay.
 */
package com.welderen.app;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AndroidKeyStoreProvider;
import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ContactEntry;
import unnamed.ContactEntry;
import unnamed.Secp256k1Point;
import unnamed.Fingerprint;
import unnamed.Identity;
import unnamed.Listener;
import unnamed.MessageDirection;
import unnamed.NostrRelayStub;
import unnamed.RelayClient;
import unnamed.RelaySettings;
import unnamed.Secp256k1;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;
import unnamed.WeldeRenController;
import unnamed.WireMessage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NostrRelayTest {
    @Test
    public void publishedEventReachesSubscriberSigned() throws Exception {
        NostrRelayStub relay = new NostrRelayStub();
        Context context = RuntimeEnvironment.getApplication();
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so getNostrRelays on the next line already reads the relay URL.
        context.getSharedPreferences("cp.prefs", 0).edit().putString("cp.nostrRelays", relay.url()).apply();
        List urls = RelaySettings.getNostrRelays(context);
        // This string becomes the value of the event's single "t" tag, as the serialization
        // rebuilt below shows.
        String mailbox = "a1b2c3d4e5f60718";

        RelayClient receiver = new RelayClient();
        // The listener is called off the test thread; the blocking queue hands messages over, and
        // poll with a timeout lets the test wait for them without hanging.
        LinkedBlockingQueue<WireMessage> received = new LinkedBlockingQueue<>();
        receiver.pool.setListener(new Listener() {
            @Override
            public void onMessagesReceived(List messages) {
                received.addAll(messages);
            }
        });
        // The mailbox is set before start(), so the address is in place by the time the pool
        // connects.
        receiver.pool.setAddresses(Collections.singletonList(mailbox));
        receiver.start(urls);

        RelayClient sender = new RelayClient();
        sender.start(urls);
        byte[] payload = "sealed envelope bytes".getBytes(StandardCharsets.UTF_8);
        // created_at is in seconds, the unit the event's created_at field is checked in below.
        long createdAt = System.currentTimeMillis() / 1000L;
        // publishEvent is a suspend function, so runBlocking calls it with the continuation and
        // waits for its result, which is expected to be Boolean.TRUE once the relay accepts the
        // event.
        Object accepted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> sender.pool.publishEvent(payload, mailbox, createdAt, continuation));
        assertEquals(Boolean.TRUE, accepted);

        // poll returns null after 20 seconds with nothing received, which assertNotNull then
        // reports.
        WireMessage message = received.poll(20, TimeUnit.SECONDS);
        assertNotNull(message);
        assertEquals(mailbox, message.mailbox);
        assertArrayEquals(payload, message.payload);
        JSONObject event = message.event;
        assertEquals(1314, event.getInt("kind"));
        // Rebuilds the NIP-01 form [0, pubkey, created_at, kind, tags, content] with the mailbox
        // as the only "t" tag; its SHA-256 must equal the event id, so any change to the tags or
        // field order the client signs shows up here.
        String serialized = "[0,\"" + event.getString("pubkey") + "\"," + event.getLong("created_at") + ",1314,[[\"t\",\""
                + mailbox + "\"]],\"" + event.getString("content") + "\"]";
        byte[] id = MessageDigest.getInstance("SHA-256").digest(serialized.getBytes(StandardCharsets.UTF_8));
        // Comparing as unsigned BigIntegers makes the check independent of hex letter case and of
        // leading zeros in the id string.
        assertEquals(new BigInteger(1, id), new BigInteger(event.getString("id"), 16));
        // The 64-byte signature is parsed as one number; verifySchnorr splits it into r (high 256
        // bits) and s (low 256 bits).
        assertTrue(verifySchnorr(new BigInteger(event.getString("pubkey"), 16), id, new BigInteger(event.getString("sig"), 16)));

        sender.stop();
        receiver.stop();
        relay.close();
    }

    @Test
    public void aMessageGoesBothWaysThroughTheNostrRelayAlone() throws Exception {
        AndroidKeyStoreProvider.install();
        NostrRelayStub relay = new NostrRelayStub();
        // Nostr on, on the relay stand-in; the app's HTTP relay at a closed loopback port
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        Context context = RuntimeEnvironment.getApplication();
        // commit() is synchronous, so the settings are stored before the controllers below are
        // built and read them.
        context.getSharedPreferences("cp.prefs", 0).edit().putBoolean("cp.nostr", true).putString("cp.nostrRelays", relay.url())
                .putString("cp.relayBaseURL", "https://127.0.0.1:" + closed.getLocalPort()).commit();
        WeldeRenController alice = device(context, "Alice");
        WeldeRenController bob = device(context, "Bob");
        // pair() saves the contact on one side only, so it is called in both directions.
        pair(alice, bob);
        pair(bob, alice);
        // A publish before the pool is connected is dropped, as the code does: wait for both
        for (int i = 0; i < 200 && !(connected(alice) && connected(bob)); i++) {
            Thread.sleep(50);
        }

        alice.messageStore().sendMessage(contact(alice), "hello Bob", new ArrayList());
        assertEquals("hello Bob", awaitText(bob, alice));
        bob.messageStore().sendMessage(contact(bob), "hello Alice", new ArrayList());
        assertEquals("hello Alice", awaitText(alice, bob));
        // One stored event per message: the two sends, and nothing else, reached the relay.
        assertEquals(2, relay.events.size());

        // The relay's OK is the delivery's success; with Nostr off the pool stops and nothing carries it
        assertTrue(alice.deliver("sealed".getBytes(StandardCharsets.UTF_8), fingerprint(bob), null, 0L));
        // With cp.nostr false, startNostr() stops Alice's pool, so the second deliver has no
        // connection and returns false.
        context.getSharedPreferences("cp.prefs", 0).edit().putBoolean("cp.nostr", false).commit();
        alice.startNostr();
        assertFalse(alice.deliver("sealed".getBytes(StandardCharsets.UTF_8), fingerprint(bob), null, 0L));
        // Only Bob's client is stopped here, because Alice's was already stopped by startNostr()
        // above.
        bob.relayClient.stop();
        relay.close();
    }

    @Test
    public void thePoolReconnectsAfterTheRelayDropsItAndSubscribesAgain() throws Exception {
        NostrRelayStub relay = new NostrRelayStub();
        List urls = Collections.singletonList(relay.url());
        RelayClient receiver = new RelayClient();
        LinkedBlockingQueue<WireMessage> received = new LinkedBlockingQueue<>();
        receiver.pool.setListener(new Listener() {
            @Override
            public void onMessagesReceived(List messages) {
                received.addAll(messages);
            }
        });
        // listen() subscribes the receiver to the fingerprint before start(), where the first test
        // used setAddresses with a raw mailbox.
        receiver.listen(new Fingerprint("A1B2C3D4E5F60718A1B2C3D4E5F60718A1B2C3D4"));
        receiver.start(urls);
        RelayClient sender = new RelayClient();
        sender.start(urls);
        Fingerprint to = new Fingerprint("A1B2C3D4E5F60718A1B2C3D4E5F60718A1B2C3D4");
        // publishNostr returns true once the relay accepts the event.
        assertTrue(sender.publishNostr("first".getBytes(StandardCharsets.UTF_8), to));
        assertArrayEquals("first".getBytes(StandardCharsets.UTF_8), received.poll(20, TimeUnit.SECONDS).payload);

        // The relay drops both; after their backoff they are back, and the receiver's subscription with them
        relay.drop();
        boolean accepted = false;
        // An attempt made while the sender is still reconnecting returns false; the loop tries at
        // most 10 times.
        for (int i = 0; i < 10 && !accepted; i++) {
            accepted = sender.publishNostr("second".getBytes(StandardCharsets.UTF_8), to);
        }
        assertTrue(accepted);
        // The relay hands stored events again on the new subscription: the first comes back before the second
        WireMessage message;
        // The replayed "first" event, and anything else before it, is skipped; each poll waits up
        // to 20 s, and a timeout fails at assertNotNull.
        do {
            message = received.poll(20, TimeUnit.SECONDS);
            assertNotNull(message);
        } while (!new String(message.payload, StandardCharsets.UTF_8).equals("second"));
        sender.stop();
        receiver.stop();
        relay.close();
    }

    /**
     * messageStore() is called for its side effect and its result is discarded, so each device has
     * a store before it sends or receives.
     */
    private static WeldeRenController device(Context context, String name) throws Exception {
        WeldeRenController app = new WeldeRenController(context);
        app.createIdentity(name);
        app.messageStore();
        return app;
    }

    /**
     * Saves the other device's fingerprint and public key as a VERIFIED contact of own; the
     * relation is one-way.
     */
    private static void pair(WeldeRenController own, WeldeRenController other) {
        Fingerprint fingerprint = fingerprint(other);
        own.contacts.store.saveContact(new ContactEntry(fingerprint, new ArmoredKey(fingerprint, ((Identity) other.identity.getValue()).publicKey),
                null, TrustLevel.VERIFIED, null, null));
    }

    /**
     * True as soon as any relay connection in the pool reports connected.
     */
    private static boolean connected(WeldeRenController app) {
        for (unnamed.RelayConnection relay : app.relayClient.pool.getRelays()) {
            if (relay.connected) return true;
        }
        return false;
    }

    private static Fingerprint fingerprint(WeldeRenController app) {
        return ((Identity) app.identity.getValue()).fingerprint;
    }

    /** The device's only contact. */
    private static ContactEntry contact(WeldeRenController app) {
        // Index 0 relies on pair() having saved exactly one contact on this device.
        return (ContactEntry) ((List) app.contacts.list.getValue()).get(0);
    }

    /** The text of the last message in the device's thread with the other, once it is an incoming one. */
    private static String awaitText(WeldeRenController app, WeldeRenController from) throws Exception {
        // Up to 400 × 50 ms = 20 s; threads are keyed by the sender's fingerprint value, and null
        // is returned on timeout so the caller's assertEquals fails.
        for (int i = 0; i < 400; i++) {
            ThreadRecord thread = (ThreadRecord) ((Map) app.messageStore().threads.getValue()).get(fingerprint(from).value);
            ChatMessage last = thread == null ? null : (ChatMessage) thread.messages.get(thread.messages.size() - 1);
            if (last != null && last.direction == MessageDirection.INCOMING) {
                return last.text;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** BIP-340: with P = lift_x(px) and e = H(r||px||m), s*G - e*P has even y and x = r. */
    private static boolean verifySchnorr(BigInteger px, byte[] message, BigInteger sig) throws Exception {
        // Field prime p and group order n of secp256k1.
        BigInteger p = Secp256k1.fieldPrime;
        BigInteger n = Secp256k1.curveOrder;
        // The signature is r||s, 32 bytes each; as a 512-bit number, r is the top 256 bits and s
        // the bottom 256.
        BigInteger r = sig.shiftRight(256);
        BigInteger s = sig.mod(BigInteger.ONE.shiftLeft(256));
        // lift_x: y = (x³ + 7)^((p+1)/4) mod p, a square root that works because the secp256k1
        // prime is 3 mod 4.
        BigInteger y = px.pow(3).add(BigInteger.valueOf(7)).mod(p).modPow(p.add(BigInteger.ONE).shiftRight(2), p);
        // BIP-340 keys stand for the point with even y, so an odd root is replaced by p − y.
        Secp256k1Point point = new Secp256k1Point(px, y.testBit(0) ? p.subtract(y) : y);
        // The challenge input is r || px || message, 32 bytes each, 96 in all.
        byte[] input = new byte[96];
        System.arraycopy(Secp256k1.toBytes32(r), 0, input, 0, 32);
        System.arraycopy(Secp256k1.toBytes32(px), 0, input, 32, 32);
        System.arraycopy(message, 0, input, 64, 32);
        BigInteger e = new BigInteger(1, Secp256k1.taggedHash("BIP0340/challenge", input)).mod(n);
        // (n − e)·P equals −e·P because n·P is the point at infinity, so this computes s·G − e·P
        // using only addition and multiplication.
        Secp256k1Point rPoint = Secp256k1.addPoints(Secp256k1.multiplyPoint(Secp256k1.generator, s), Secp256k1.multiplyPoint(point, n.subtract(e)));
        // A null point is the point at infinity and fails; otherwise the result must have even y
        // and x equal to r.
        return rPoint != null && !rPoint.y.testBit(0) && rPoint.x.equals(r) && Arrays.equals(Secp256k1.toBytes32(rPoint.x), Secp256k1.toBytes32(r));
    }
}
