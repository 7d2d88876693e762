/*
 * Checks how the controller's deliver routes an envelope. With no URL it goes to the recipient's
 * mailbox on the configured relay. With a given relay URL it goes there instead, and back to the
 * recipient's mailbox when that URL answers 404. With the LAN preferences set it also goes, or
 * only goes, over a link found through DNS-SD. start points the shared preferences at the relay
 * before any controller is built, and stop shuts the relay and removes every device's NSD
 * registration.
 */
package com.welderen.app;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AndroidKeyStoreProvider;
import unnamed.ArmoredKey;
import unnamed.ContactEntry;
import unnamed.Fingerprint;
import unnamed.HttpRelayStub;
import unnamed.Identity;
import unnamed.TrustLevel;
import unnamed.WeldeRenController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Delivery of an envelope to a contact: the app's HTTP relay (a loopback stand-in), and LAN direct beside it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoopbackNsd.class)
public final class DeliveryTest {
    /**
     * The same bytes are sent in every case and compared byte for byte where they land.
     */
    private final byte[] envelope = "sealed envelope".getBytes(StandardCharsets.UTF_8);
    private HttpRelayStub relay;
    private Context context;
    /**
     * Every controller built, so stop can unregister its NSD service.
     */
    private final List<WeldeRenController> devices = new ArrayList<>();

    @Before
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        relay = new HttpRelayStub();
        context = RuntimeEnvironment.getApplication();
        // Written before any controller exists, so each one reads this base URL; commit writes
        // synchronously.
        context.getSharedPreferences("cp.prefs", 0).edit().putString("cp.relayBaseURL", relay.baseUrl).commit();
    }

    @After
    public void stop() {
        relay.stop();
        // Devices leave the loopback DNS-SD, which outlives the test
        for (WeldeRenController app : devices) {
            // Devices that never registered a service have a null listener and are skipped.
            if (app.discovery.registrationListener != null) {
                app.discovery.nsdManager.unregisterService(app.discovery.registrationListener);
                app.discovery.nsdManager.stopServiceDiscovery(app.discovery.discoveryListener);
            }
        }
    }

    @Test
    public void envelopeGoesToTheGivenRelayAndFallsBackToOursOn404() throws Exception {
        WeldeRenController alice = device("Alice");
        WeldeRenController bob = device("Bob");
        pair(alice, bob);
        Fingerprint to = fingerprint(bob);
        String mailbox = to.value.toLowerCase();

        // Our own relay, then a relay URL given for the contact
        assertTrue(alice.deliver(envelope, to, null, 0L));
        assertTrue(alice.deliver(envelope, to, relay.baseUrl + "/inbox/elsewhere", 0L));
        // Only the send without a URL reached the recipient's mailbox; the URL send went to the
        // inbox named in its path.
        assertEquals(1, relay.inboxes.get(mailbox).size());
        assertArrayEquals(envelope, relay.inboxes.get("elsewhere").get(0));

        // A relay URL that answers 404: the envelope lands in the contact's mailbox on our relay
        assertTrue(alice.deliver(envelope, to, relay.baseUrl + "/gone", 0L));
        assertEquals(2, relay.inboxes.get(mailbox).size());
        assertArrayEquals(envelope, relay.inboxes.get(mailbox).get(1));
    }

    @Test
    public void withLanDirectOnTheBytesGoOverTheLinkToo() throws Exception {
        context.getSharedPreferences("cp.prefs", 0).edit().putBoolean("cp.lanDirect", true).commit();
        WeldeRenController alice = device("Alice");
        WeldeRenController bob = device("Bob");
        pair(alice, bob);
        pair(bob, alice);
        LinkedBlockingQueue<byte[]> bobInbox = new LinkedBlockingQueue<>();
        // Bob's session receives the bytes from the link; a blocking queue lets the test wait for
        // them with a timeout.
        bob.discovery.session = bobInbox::add;
        alice.refresh();
        bob.refresh();
        Fingerprint to = fingerprint(bob);
        String mailbox = to.value.toLowerCase();
        // Polls up to 300 × 50 ms = 15 s until Alice has discovered Bob's mailbox as a LAN peer.
        for (int i = 0; i < 300 && !((Set) alice.discovery.getPeers().getValue()).contains(mailbox); i++) {
            Thread.sleep(50);
        }
        // The peer set holds only Bob's mailbox, so Alice's own service is not listed.
        assertEquals(Collections.singleton(mailbox), alice.discovery.getPeers().getValue());

        assertTrue(alice.deliver(envelope, to, null, 0L));
        assertArrayEquals(envelope, bobInbox.poll(15, TimeUnit.SECONDS));
        assertArrayEquals(envelope, relay.inboxes.get(mailbox).get(0));

        // With cp.lanSkipRelay on, LAN alone carries it
        context.getSharedPreferences("cp.prefs", 0).edit().putBoolean("cp.lanSkipRelay", true).commit();
        assertTrue(alice.deliver(envelope, to, null, 0L));
        assertArrayEquals(envelope, bobInbox.poll(15, TimeUnit.SECONDS));
        assertEquals(1, relay.inboxes.get(mailbox).size());
        // No send in this test named a relay URL, so the "elsewhere" inbox never exists.
        assertNull(relay.inboxes.get("elsewhere"));
    }

    /**
     * Builds a controller with a fresh identity and records it for teardown.
     */
    private WeldeRenController device(String name) throws Exception {
        WeldeRenController app = new WeldeRenController(context);
        app.createIdentity(name);
        devices.add(app);
        return app;
    }

    /**
     * Saves the other device's key as a VERIFIED contact of own. It works one way only, so mutual
     * delivery needs a call in each direction.
     */
    private static void pair(WeldeRenController own, WeldeRenController other) {
        Fingerprint fingerprint = fingerprint(other);
        own.contacts.store.saveContact(new ContactEntry(fingerprint, new ArmoredKey(fingerprint, ((Identity) other.identity.getValue()).publicKey),
                null, TrustLevel.VERIFIED, null, null));
    }

    private static Fingerprint fingerprint(WeldeRenController app) {
        return ((Identity) app.identity.getValue()).fingerprint;
    }
}
