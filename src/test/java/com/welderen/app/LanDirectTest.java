/*
 * Runs three WeldeRenController devices in one process and checks the LAN direct link between
 * them, with LoopbackNsd standing in for DNS-SD. Each device gets its own identity, and pair()
 * saves another device's key as a verified contact, one way only. refresh() starts advertising and
 * browsing. The tests then poll the peer sets until discovery settles. The first test checks
 * mutual discovery, a frame carried over an authenticated socket, and the refusal of a device Bob
 * never paired with. The second checks that a message sent with the relay skipped is filed with
 * its viaLan mark.
 */
package com.welderen.app;

import android.content.Context;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ArmoredKey;
import unnamed.ChatMessage;
import unnamed.ContactEntry;
import unnamed.Fingerprint;
import unnamed.Identity;
import unnamed.LanFrames;
import unnamed.ResolvedPeer;
import unnamed.ThreadRecord;
import unnamed.TrustLevel;
import unnamed.WeldeRenController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The LoopbackNsd shadow keeps one static registry, so every controller's NsdManager sees the
 * services the others register.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoopbackNsd.class)
public final class LanDirectTest {
    @Test
    public void pairedDevicesFindEachOtherLinkUpAndCarryAFrameWhileAStrangerIsRefused() throws Exception {
        AndroidKeyStoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before any device is built.
        context.getSharedPreferences("cp.prefs", 0).edit().putBoolean("cp.lanDirect", true).commit();
        WeldeRenController alice = device(context, "Alice");
        WeldeRenController bob = device(context, "Bob");
        WeldeRenController carol = device(context, "Carol");
        // Alice and Bob paired both ways; Carol has Bob's key, but Bob never paired with her
        pair(alice, bob);
        pair(bob, alice);
        pair(carol, bob);
        LinkedBlockingQueue<byte[]> bobInbox = new LinkedBlockingQueue<>();
        // Replacing Bob's session handler with the queue's add lets the test wait on whatever
        // frame payload Bob's link delivers.
        bob.discovery.session = bobInbox::add;

        // Coming to the foreground starts advertising and browsing on each device
        alice.refresh();
        bob.refresh();
        carol.refresh();
        // Both values are lowercased by fingerprint(), the same form the peer sets are compared
        // against below.
        String a = fingerprint(alice), b = fingerprint(bob);
        // Waits at most 100 × 50 ms = 5 s and stops early once each side lists the other; if time
        // runs out, the assertions below fail.
        for (int i = 0; i < 100 && !(peers(alice).contains(b) && peers(bob).contains(a)); i++) {
            Thread.sleep(50);
        }
        assertEquals(Collections.singleton(b), peers(alice));
        assertEquals(Collections.singleton(a), peers(bob));
        // Alice's service list has two entries while her peer set has only Bob, so a discovered
        // service does not make a peer by itself.
        assertEquals(2, ((List) alice.discovery.getServices().getValue()).size());
        assertTrue(peers(carol).isEmpty());

        // A data frame over an authenticated link reaches Bob's session
        ResolvedPeer bobAddress = alice.discovery.resolvedByName.get(bob.discovery.serviceName);
        // The key passed to connect comes from Alice's lanKeys, looked up by Bob's lowercase
        // fingerprint.
        Socket link = alice.discovery.connect(bobAddress, alice.lanKeys().get(b));
        link.getOutputStream().write(LanFrames.encodeFrame((byte) 4, "hi Bob".getBytes(StandardCharsets.UTF_8)));
        // poll returns null after 5 s without a frame, and the String constructor then throws,
        // which fails the test.
        assertEquals("hi Bob", new String(bobInbox.poll(5, TimeUnit.SECONDS), StandardCharsets.UTF_8));
        link.close();

        // Bob holds no key shared with Carol: her proof is refused
        assertEquals(Collections.singleton(b), carol.lanKeys().keySet());
        // connect returns null when Bob refuses the proof made with Carol's key.
        assertNull(carol.discovery.connect(bobAddress, carol.lanKeys().get(b)));
        assertTrue(!peers(bob).contains(fingerprint(carol)));
    }

    @Test
    public void aMessageThatCameOverTheLanLinkIsFiledAsSo() throws Exception {
        AndroidKeyStoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("cp.prefs", 0).edit().putBoolean("cp.lanDirect", true).putBoolean("cp.lanSkipRelay", true).commit();
        WeldeRenController alice = device(context, "Alice");
        WeldeRenController bob = device(context, "Bob");
        pair(alice, bob);
        pair(bob, alice);
        alice.refresh();
        bob.refresh();
        String b = fingerprint(bob);
        // Only Alice sends, so the wait is only for her to see Bob.
        for (int i = 0; i < 100 && !peers(alice).contains(b); i++) {
            Thread.sleep(50);
        }

        // Alice's message goes over the link alone; Bob's app files it with the via-LAN mark
        alice.messageStore().sendMessage(alice.contacts.store.findContact(((Identity) bob.identity.getValue()).fingerprint), "over the LAN", new ArrayList());
        String a = ((Identity) alice.identity.getValue()).fingerprint.value;
        ThreadRecord thread = null;
        // Bob files the thread under Alice's fingerprint value as stored, not lowercased; the wait
        // is up to 200 × 50 ms = 10 s.
        for (int i = 0; i < 200 && (thread = (ThreadRecord) ((Map) bob.messageStore().threads.getValue()).get(a)) == null; i++) {
            Thread.sleep(50);
        }
        // Both leave the loopback DNS-SD, which outlives the test
        alice.discovery.stop();
        bob.discovery.stop();
        assertTrue(((ChatMessage) thread.messages.get(0)).viaLan);
    }

    /**
     * All devices share one Context and therefore one preferences file.
     */
    private static WeldeRenController device(Context context, String name) throws Exception {
        WeldeRenController app = new WeldeRenController(context);
        app.createIdentity(name);
        return app;
    }

    /**
     * Pairing is one-directional: only own stores the other's fingerprint and public key, as a
     * VERIFIED contact.
     */
    private static void pair(WeldeRenController own, WeldeRenController other) {
        Identity identity = (Identity) other.identity.getValue();
        Fingerprint fingerprint = identity.fingerprint;
        own.contacts.store.saveContact(new ContactEntry(fingerprint, new ArmoredKey(fingerprint, identity.publicKey), null, TrustLevel.VERIFIED, null, null));
    }

    private static String fingerprint(WeldeRenController app) {
        return ((Identity) app.identity.getValue()).fingerprint.value.toLowerCase();
    }

    /**
     * The raw casts read the current value of the discovery peer holder without typing it.
     */
    private static Set peers(WeldeRenController app) {
        return (Set) app.discovery.getPeers().getValue();
    }
}
