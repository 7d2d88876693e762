package com.welderen.app;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.ECPoint2;
import unnamed.Listener;
import unnamed.NostrRelayStub;
import unnamed.RelayClient;
import unnamed.RelaySettings;
import unnamed.Secp256k1;
import unnamed.WireMessage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NostrRelayTest {
    @Test
    public void publishedEventReachesSubscriberSigned() throws Exception {
        NostrRelayStub relay = new NostrRelayStub();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("cp.prefs", 0).edit().putString("cp.nostrRelays", relay.url()).apply();
        List urls = RelaySettings.getNostrRelays(context);
        String mailbox = "a1b2c3d4e5f60718";

        RelayClient receiver = new RelayClient();
        LinkedBlockingQueue<WireMessage> received = new LinkedBlockingQueue<>();
        receiver.pool.setListener(new Listener() {
            @Override
            public void onMessagesReceived(List messages) {
                received.addAll(messages);
            }
        });
        receiver.pool.setAddresses(Collections.singletonList(mailbox));
        receiver.start(urls);

        RelayClient sender = new RelayClient();
        sender.start(urls);
        byte[] payload = "sealed envelope bytes".getBytes(StandardCharsets.UTF_8);
        long createdAt = System.currentTimeMillis() / 1000L;
        Object accepted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> sender.pool.publishEvent(payload, mailbox, createdAt, continuation));
        assertEquals(Boolean.TRUE, accepted);

        WireMessage message = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(message);
        assertEquals(mailbox, message.mailbox);
        assertArrayEquals(payload, message.payload);
        JSONObject event = message.event;
        assertEquals(1314, event.getInt("kind"));
        String serialized = "[0,\"" + event.getString("pubkey") + "\"," + event.getLong("created_at") + ",1314,[[\"t\",\""
                + mailbox + "\"]],\"" + event.getString("content") + "\"]";
        byte[] id = MessageDigest.getInstance("SHA-256").digest(serialized.getBytes(StandardCharsets.UTF_8));
        assertEquals(new BigInteger(1, id), new BigInteger(event.getString("id"), 16));
        assertTrue(verifySchnorr(new BigInteger(event.getString("pubkey"), 16), id, new BigInteger(event.getString("sig"), 16)));

        sender.stop();
        receiver.stop();
        relay.close();
    }

    /** BIP-340: with P = lift_x(px) and e = H(r||px||m), s*G - e*P has even y and x = r. */
    private static boolean verifySchnorr(BigInteger px, byte[] message, BigInteger sig) throws Exception {
        BigInteger p = Secp256k1.fieldPrime;
        BigInteger n = Secp256k1.curveOrder;
        BigInteger r = sig.shiftRight(256);
        BigInteger s = sig.mod(BigInteger.ONE.shiftLeft(256));
        BigInteger y = px.pow(3).add(BigInteger.valueOf(7)).mod(p).modPow(p.add(BigInteger.ONE).shiftRight(2), p);
        ECPoint2 point = new ECPoint2(px, y.testBit(0) ? p.subtract(y) : y);
        byte[] input = new byte[96];
        System.arraycopy(Secp256k1.toBytes32(r), 0, input, 0, 32);
        System.arraycopy(Secp256k1.toBytes32(px), 0, input, 32, 32);
        System.arraycopy(message, 0, input, 64, 32);
        BigInteger e = new BigInteger(1, Secp256k1.taggedHash("BIP0340/challenge", input)).mod(n);
        ECPoint2 rPoint = Secp256k1.addPoints(Secp256k1.multiplyPoint(Secp256k1.generator, s), Secp256k1.multiplyPoint(point, n.subtract(e)));
        return rPoint != null && !rPoint.y.testBit(0) && rPoint.x.equals(r) && Arrays.equals(Secp256k1.toBytes32(rPoint.x), Secp256k1.toBytes32(r));
    }
}
