/*
 * Runs two app controllers in one process and checks the WAN direct transport from one end to the
 * other. Both controllers read the same settings, which point at a local STUN server and HTTP
 * relay. The test waits for their sessions to connect through relay-carried OFFER and ANSWER, and
 * then sends a chunked message both ways with acknowledgements. Finally it checks that delivery
 * prefers a connected WAN peer and starts an offer for an unconnected one. connected() reads a
 * peer's session state from a transport's manager.
 */
package com.welderen.app;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AndroidKeyStoreProvider;
import unnamed.Fingerprint;
import unnamed.HttpRelayStub;
import unnamed.PeerSession;
import unnamed.PeerState;
import unnamed.StunServer;
import unnamed.WanTransport;
import unnamed.WeldeRenController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public final class WanDirectTest {
    @Test
    public void peersMeetThroughStunAndRelayAndTradeMessagesOverUdp() throws Exception {
        AndroidKeyStoreProvider.install();
        StunServer stun = new StunServer();
        HttpRelayStub relay = new HttpRelayStub();
        Context context = RuntimeEnvironment.getApplication();
        // The settings point WAN direct at the STUN stand-in and the relay at the relay stand-in; the switch turns WAN on
        context.getSharedPreferences("cp.prefs", 0).edit().putString("cp.stunServer", "127.0.0.1:" + stun.port())
                .putString("cp.relayBaseURL", relay.baseUrl).putBoolean("cp.wanDirect", true).commit();
        // Both controllers are built on the same Context, so they share these settings.
        WeldeRenController app = new WeldeRenController(context);
        app.createIdentity("Alice");
        app.refreshTransports();
        WanTransport alice = app.wan;
        // The name under which the other side must address this transport in connect and send.
        String aliceName = alice.pendingName;

        // The other instance: its own identity, coordinator and UDP socket on this machine
        WeldeRenController other = new WeldeRenController(context);
        other.createIdentity("Bob");
        other.refreshTransports();
        WanTransport bob = other.wan;
        String bobName = bob.pendingName;

        // OFFER and ANSWER go through the relay stand-in; each refresh fetches them from it
        alice.connect(bobName);
        // Polls for up to 50 × 200 ms = 10 s; each refresh lets a side fetch the other's
        // signalling from the relay, and the loop stops early once both sessions are connected.
        for (int i = 0; i < 50 && !(connected(alice, bobName) && connected(bob, aliceName)); i++) {
            Thread.sleep(200);
            app.refresh();
            other.refresh();
        }
        assertTrue(connected(alice, bobName) && connected(bob, aliceName));
        // The local ufrag is expected to begin with the loopback address and a port.
        assertTrue(alice.manager.localUfrag.startsWith("127.0.0.1:"));
        assertEquals(1, app.wanDirectState.getValue());
        LinkedBlockingQueue<String> aliceInbox = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<byte[]> bobInbox = new LinkedBlockingQueue<>();
        alice.inbox = (from, message) -> aliceInbox.add(from + ": " + new String(message, StandardCharsets.UTF_8));
        bob.inbox = (from, message) -> bobInbox.add(message);

        // A message of three sealed chunks one way, a short one back, each acknowledged
        byte[] big = new byte[2500];
        // Each byte is its index cut to 8 bits (256 becomes 0), so a lost, doubled or reordered
        // chunk changes the array.
        for (int i = 0; i < big.length; i++) big[i] = (byte) i;
        LinkedBlockingQueue<Object> acks = new LinkedBlockingQueue<>();
        // Both sends share one callback that queues their outcomes; the two TRUE polls below
        // require one acknowledgement per send.
        kotlin.jvm.functions.Function1<Boolean, Boolean> done = acks::add;
        assertTrue(alice.send(bobName, big, done));
        assertArrayEquals(big, bobInbox.poll(5, TimeUnit.SECONDS));
        assertTrue(bob.send(aliceName, "hi Alice".getBytes(StandardCharsets.UTF_8), done));
        assertEquals(bobName + ": hi Alice", aliceInbox.poll(5, TimeUnit.SECONDS));
        assertEquals(Boolean.TRUE, acks.poll(5, TimeUnit.SECONDS));
        assertEquals(Boolean.TRUE, acks.poll(5, TimeUnit.SECONDS));

        // Delivery takes the WAN link to the connected peer; to one not connected it schedules an attempt
        app.prefs.edit().putString("cp.relayBaseURL", "https://127.0.0.1:1").commit();
        // With the relay pointed at a port nothing serves, only the WAN link can carry this. The
        // fingerprint is passed upper-cased, and the message is still expected in Bob's inbox.
        assertTrue(app.deliver(big, new Fingerprint(bobName.toUpperCase()), null, 0L));
        assertArrayEquals(big, bobInbox.poll(5, TimeUnit.SECONDS));
        app.deliver(big, new Fingerprint("zzz"), null, 0L);
        // Waits up to 100 × 50 ms = 5 s for delivery to an unconnected name to create a session.
        for (int i = 0; i < 100 && alice.manager.peers.get("zzz") == null; i++) {
            Thread.sleep(50);
        }
        assertEquals(PeerSession.Role.OFFERER, alice.manager.peers.get("zzz").role);
        relay.stop();
    }

    private static boolean connected(WanTransport wan, String peer) {
        // A name with no session counts as not connected.
        PeerSession p = wan.manager.peers.get(peer);
        return p != null && p.state == PeerState.CONNECTED;
    }
}
